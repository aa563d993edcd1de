/*
 * Routes clicks from many unrelated views through one listener class. Each instance pairs a target
 * object with an integer kind, and onClick casts the target to the type that kind expects and
 * calls that type's handler. Some branches do the work inline: toggling playback on a video
 * overlay or short-play view holder, applying a chosen app locale and reopening another activity,
 * or clearing drama caches after a language change. A target whose runtime type does not match its
 * kind makes the cast throw ClassCastException. Kind 11 has no branch of its own, so it falls to
 * the else case, as does any kind above 27.
 */
package com.zaldavik.drama

import android.view.View
import androidx.media3.ui.PlayerControlView
import com.facebook.login.widget.z2Z5z
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.smartdigimkt.sdk.basead.ui.h5template.WTWebViewSplashATView
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.applovin.impl.f1
import com.applovin.impl.p1
import com.applovin.impl.y1
import com.inmobi.media.sm
import com.inmobi.media.tm
import com.opera.ads.c.i
import com.vungle.ads.internal.ui.view.n
import cc.admaster.android.l2
import cc.admaster.android.r9
import java.util.Objects
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Petroctru
import zalrono.sticrea.bolbonus.demolisti.possenou.Scaleones
import zalrono.sticrea.bolbonus.demolisti.schembitio.TraoleuActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.TribribunActivity
import yads.g90
import yads.i41
import yads.o91
import yads.ka

// Shared click listener; kind selects which handler runs for the wrapped target.
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The text argument is ignored and kind is fixed at 14, whose branch only reads the helper's
     * class.
     */
    constructor(helper: DramaHelper, text: String) : this(helper, 14)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val overlay = target as VideoPlayerView
                // The click is handled here only when there is no error handler or its
                // onInterceptClick returns false; a true result consumes the click.
                if (overlay.config.errorHandler?.onInterceptClick() != true) {
                    overlay.visibilityChecker.requestExitImmersiveMode()
                    // A playing player gets PauseCommand, and any other state sends
                    // DefaultWebState.INSTANCE as the command. Nothing happens when there is no
                    // player holder.
                    overlay.playerHolder?.let { h ->
                        if (h.player.isPlaying) h.handleCommand(PauseCommand) else h.handleCommand(DefaultWebState.INSTANCE)
                    }
                }
            }
            1 -> OverflowMenuWrapper.z2zz(target as OverflowMenuWrapper, view)
            2 -> (target as DepstuffActivity).detailFragment?.startPlay()
            3 -> Petroctru.handleClick(target as Petroctru)
            4 -> {
                val vh = target as ShortPlayViewHolder
                // Only the view holder whose item the config marks as the current player reacts;
                // clicks on any other holder do nothing.
                if (vh.config.currentPlayer == vh.currentItem) {
                    if (vh.style.interceptor?.onInterceptClick() == true) {
                        StringDecoder.decode(byteArrayOf(), KeyBytes.key)
                        DefaultLanguage.code
                        AdSdkState.current
                    } else {
                        val holder = vh.playerController
                        // With no engine yet, the click shows the holder through onVHShow and
                        // leaves immersive mode instead of toggling playback.
                        if (holder.engine == null) {
                            vh.paused = false
                            vh.onVHShow()
                            vh.fragment.requestExitImmersiveMode()
                        } else {
                            val engine = holder.engine
                            // Counts as playing only when playbackState is 1 and the engine exists
                            // and is not released. Any other combination resumes through
                            // startPlayback(false), and the paused flag is kept in step with the
                            // chosen action.
                            val isPlaying = holder.playbackState == 1 && engine != null && !engine.isReleased()
                            if (isPlaying) {
                                vh.paused = true
                                holder.pause()
                            } else {
                                vh.paused = false
                                holder.startPlayback(false)
                            }
                        }
                    }
                }
            }
            6 -> (target as PremiumShortPlayDetailFragment).onCloseClick(view)
            // The detail fragment is held weakly, so if the reference or the fragment is gone the
            // click does nothing.
            7 -> (target as LatenlatActivity).detailFragmentRef?.get()?.startPlay()
            8 -> {
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                val sheet = target as Scaleones
                Objects.toString(sheet.completionCallback)
                // The optional completion callback runs first, then the sheet's c is invoked even
                // when there is no callback.
                sheet.completionCallback?.invoke()
                sheet.c.invoke()
            }
            9 -> SelectView.z2Z5z(target as SelectView, view)
            10 -> SoundImageView.z2Z5z(target as SoundImageView, view)
            12 -> SwitchView.z2zz(target as SwitchView, view)
            13 -> {
                val activity = target as ThorionaActivity
                StartupTracker.runOnce(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                // The adapter's selected position picks the locale. When nothing is selected, the
                // language code sent with the event falls back to LocaleUtils.resolveLocale().
                val selected = activity.languageListAdapter.getItem(activity.languageListAdapter.selectedPosition) as LocaleKey?
                val code = selected?.locale?.language ?: LocaleUtils.resolveLocale().language
                StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), StringDecoder.decode(byteArrayOf(), ByteKeys.key) to code)
                // Only a real selection changes the app locale (second argument false here, true
                // in kind 16) and refreshes languages. Both paths open TribribunActivity with this
                // activity's intent, and the activity then finishes.
                if (selected != null) {
                    CommonUtils.setAppLocale(selected.locale, false)
                    LocaleManager.refreshLanguages()
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    DramaJsonHelper.startActivityWithIntent(activity, TribribunActivity::class.java, activity.getIntent())
                } else {
                    StringDecoder.decode(byteArrayOf(), ByteKeys.key)
                    DramaJsonHelper.startActivityWithIntent(activity, TribribunActivity::class.java, activity.getIntent())
                }
                activity.finish()
            }
            14 -> (target as DramaHelper).javaClass
            15 -> {
                val data = target as z2Z5z
                // The call is skipped once CrashReporter lists z2Z5z among its crashing classes. A
                // throw from z2zz goes to CrashReporter rather than escaping onClick.
                if (!CrashReporter.crashingClasses.contains(z2Z5z::class.java)) {
                    try {
                        data.z2zz()
                    } catch (t: Throwable) {
                        CrashReporter.handleThrowable(z2Z5z::class.java, t)
                    }
                }
            }
            16 -> {
                val activity = target as TraoleuActivity
                StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
                val selected = activity.listAdapter.getItem(activity.listAdapter.selectedPosition) as LocaleKey?
                if (selected != null) {
                    // A locale change invalidates language-dependent content: the current item
                    // data is reset to null, languages are refreshed, each listed
                    // DramaCacheManager collection is cleared and a continuation check is
                    // scheduled. With no selection, only the tracking event fires.
                    CommonUtils.setAppLocale(selected.locale, true)
                    ContinuationHelper.currentItemData.postValue(null)
                    LocaleManager.refreshLanguages()
                    DramaCacheManager.fallbackItems.clear()
                    DramaCacheManager.categoryDramas.clear()
                    DramaCacheManager.typedList.clear()
                    DramaCacheManager.tagList.clear()
                    DramaCacheManager.categoryCache.clear()
                    DramaCacheManager.tagCache.clear()
                    DramaCacheManager.recommendList.clear()
                    ContinuationHelper.scheduleCheck()
                }
            }
            // From here to the else case, each branch passes the target and the clicked view to
            // the handler that kind names.
            17 -> (target as WTWebViewSplashATView).b(view)
            18 -> f1.zZ5Z2(target as f1, view)
            19 -> g90.a(target as o91, view)
            20 -> i.a(target as View.OnClickListener, view)
            21 -> i41.a(target as i41, view)
            22 -> ka.a(target as ka, view)
            23 -> (target as l2).a(view)
            24 -> n.a(target as n, view)
            25 -> p1.z2zz(target as p1, view)
            26 -> (target as r9).b(view)
            27 -> sm.a(target as tm, view)
            else -> y1.z2zz(target as y1, view)
        }
    }
}
