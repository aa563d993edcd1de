// Reads the session event encoder that firebase-sessions keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.bytedance.sdk.shortplay.api.PSSDK
import com.facebook.applinks.z2Z5z
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.ss.mediakit.downloader.AVMDLResponse
import com.ss.mediakit.medialoader.AVMDLCopyOperation
import com.ss.mediakit.medialoader.AVMDLDataLoader
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.AVMDLCustomHTTPDNSParser
import com.ss.mediakit.net.AVMDLDNSParser
import com.ss.ttvideoengine.model.VideoRef
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.sdk.Callback
import j.drama.play.jowosdk.sdk.Result
import java.lang.reflect.Constructor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.AccurgoratActivity

// Routes each callback to the target object, picking the branch by [kind].
class ActionDispatcher4(
    val target: Any,
    val kind: Int
) : AVMDLLog.LogMessageSupplier, OnItemClickListener, OnApplyWindowInsetsListener, Function<Any?, Any?>,
    OnSuccessListener<Any?>, IntCallback, Callback<Any?>,
    Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, PSSDK.IClickInterceptor,
    ActionCallback2, Transformer<Any?, Any?>, ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?> {

    /**
     * Serves both the Function and Transformer interfaces: kind 5 hands target (as
     * NativeAdHandler) and input to an AppLovin static helper and returns its result. Every other
     * kind treats input as a SessionEvent and returns its encoded form as bytes.
     */
    override fun apply(input: Any?): Any? {
        val owner = target
        return when (kind) {
            5 -> AppLovinNativeAdImpl.Z522Z(owner as NativeAdHandler, input as com.applovin.impl.j5)
            else -> {
                // Any input that is not a SessionEvent throws ClassCastException here, and the
                // cast of owner below throws if target is not an EventGDTLogger, both before
                // anything is encoded.
                val event = input as SessionEvent
                owner as EventGDTLogger
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                event.eventType.name
                // The encoder's String output is turned into UTF-8 bytes, and this byte array is
                // what the transform returns.
                encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Supplies a String on demand, for AVMDLLog.LogMessageSupplier among others. Kinds 0 and 1
     * each pick their own helper, and every other kind falls back to the AVMDLResponse helper, so
     * target must have the type its branch casts to or a ClassCastException follows.
     */
    override fun get(): String {
        return when (kind) {
            0 -> AVMDLDNSParser.z2z5Z(target as AVMDLCustomHTTPDNSParser)
            1 -> AVMDLDataLoader.z2zz(target as AVMDLCopyOperation)
            else -> AVMDLResponse.z2Z5z(target as AVMDLResponse)
        }
    }

    /**
     * Runs once for each listener in a media3 or exoplayer2 ListenerSet, handing every listener
     * the same target payload. Kind 27 sends media3 cues, kind 28 sends exoplayer2 cues, and any
     * other kind sends media3 Metadata.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            27 -> (listener as Player.Listener).onCues(target as CueGroup)
            28 -> (listener as com.google.android.exoplayer2.Player.Listener)
                .onCues(target as com.google.android.exoplayer2.text.CueGroup)
            else -> (listener as Player.Listener).onMetadata(target as Metadata)
        }
    }

    /**
     * Ignores kind: it always delegates to the AndroidWebViewContainer helper with target, view
     * and insets, and returns whatever insets that helper gives back.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return AndroidWebViewContainer.z2Z5z(target as AndroidWebViewContainer, view, insets)
    }

    /**
     * TabLayoutMediator calls this once per tab with that tab's position. Kind 19 builds a custom
     * icon-and-title view from the activity's tabs list, and every other kind sets plain text
     * supplied by a callback.
     */
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val owner = target
        when (kind) {
            19 -> {
                val activity = owner as DamphauActivity
                // Inflated with a null parent and attachToRoot false, so the view stays detached
                // until it is set as the tab's custom view below.
                val binding = TabItemBinding.bind(
                    activity.layoutInflater.inflate(R.layout.whisnctio, null, false)
                )
                val tabs = activity.tabs
                // Each tabs entry is a pair whose first value is a drawable resource id and whose
                // second is a string resource id, both stored as Number. A position past the end
                // of tabs throws IndexOutOfBoundsException.
                val iconRes = (tabs[position].first as Number).toInt()
                binding.icon.setImageResource(iconRes)
                val title = AppRuntime.getString((tabs[position].second as Number).toInt())
                binding.title.text = title
                val root = binding.root
                tab.customView = root
                // The listener receives the activity and this tab's position, so touches on the
                // custom view are handled with the correct tab index.
                root.setOnTouchListener(ActivityTouchListener(activity, position))
            }
            else -> {
                // A minimum width of 0 removes TabLayout's default minimum, letting the tab be as
                // narrow as its text.
                tab.view.minimumWidth = 0
                // The title is whatever the callback returns for this position. A null result
                // leaves the tab with no text.
                tab.text = (owner as HomeFragmentCallbacks).invoke(position) as CharSequence?
            }
        }
    }

    /**
     * Every branch runs its target's click handler and then returns true.
     */
    override fun onInterceptClick(): Boolean {
        return when (kind) {
            11 -> {
                (target as ShortPlayHostFragment).onClickIntercepted.invoke()
                true
            }
            20 -> {
                val fragment = target as ShortPlayFragment3
                // playerController is nullable; when it is null nothing is called, yet true is
                // still returned. The four fragment fields are read at click time, not when the
                // dispatcher was created.
                fragment.playerController?.invoke(
                    fragment.episode,
                    fragment.playing,
                    fragment.playMode,
                    fragment.playIndex
                )
                true
            }
            24 -> {
                val fragment = target as ShortPlayItemFragment
                // As above, a null onClickAction skips the call but still returns true.
                fragment.onClickAction?.invoke(fragment.clickData)
                true
            }
            else -> {
                (target as ShortPlayFragment2).onClickIntercepted.invoke()
                true
            }
        }
    }

    override fun onSuccess(value: Any?) {
        // Forwards the success value together with target cast to DispatchFunction2; kind is not
        // consulted.
        com.inmobi.media.B1.a(target as DispatchFunction2, value)
    }

    override fun result(result: Result<Any?>) {
        // Only a non-null result with code 0 goes on. Any other code is ignored, with no cache
        // setup and no preload.
        if (result != null && result.code == 0) {
            val tracvei = target as Tracvei
            val appId = tracvei.VOD_APP_ID
            val fileId = (result.data as DramaPlay).fileId
            val key = StringKeys.key
            val playerSign = (result.data as DramaPlay).playerSign
            // getExternalFilesDir(null) returns null when shared storage is unavailable. In that
            // case neither the cache folder nor the 5000 cache limit is set, and the preload below
            // still starts.
            val externalFilesDir = AppRuntime.context.applicationContext.getExternalFilesDir(null)
            if (externalFilesDir != null) {
                TXPlayerGlobalSetting.setCacheFolderPath(
                    externalFilesDir.path + StringCipher.decode(byteArrayOf(), key)
                )
                TXPlayerGlobalSetting.setMaxCacheSize(5000)
            }
            // Adding this handler to the IO context routes uncaught exceptions from the preload
            // coroutine to ScopeExceptionHandler.
            val handler = ScopeExceptionHandler(CoroutineExceptionHandler.Key)
            // The previous preload job is cancelled before the new one is stored, so repeated
            // successful results leave only the latest job tracked in mPreloadJob. The fresh
            // CoroutineScope is not tied to any lifecycle.
            tracvei.mPreloadJob?.cancel(null)
            tracvei.mPreloadJob = CoroutineScope(Dispatchers.IO.plus(handler))
                .launch { VodPreloadTask(appId, fileId, playerSign, tracvei).run() }
        }
    }

    /**
     * Adapts a Continuation to the SuccessContinuation held in target. A successful task is passed
     * through target's then, a failed task becomes a failed Task carrying the same exception, and
     * anything else (a cancelled task) becomes a cancelled Task.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            val result = task.result
            return (target as SuccessContinuation<Any?, Any?>).then(result)
        }
        if (task.exception != null) {
            // The exception is read a second time here, and the non-null assertion relies on it
            // not changing between the two reads.
            return Tasks.forException<Any?>(task.exception!!)
        }
        return Tasks.forCanceled<Any?>()
    }

    override fun onValue(value: Int) {
        // Only the value 2 has any effect. If the reference or the object it holds is null,
        // nothing happens; otherwise playback starts at index 1.
        if (value == 2) {
            val reference = (target as LatenlatActivity).detailFragmentRef
            if (reference != null) {
                val tracvei = reference.get() as Tracvei?
                tracvei?.startPlayIndex(1)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseListAdapter2<*, *>,
        view: View,
        position: Int
    ) {
        // Kind 3 handles the language list, kind 10 the episode list, and kind 12 plus every other
        // kind handles the resolution picker.
        when (kind) {
            3 -> {
                val key = StringKeys.key
                val activity = target as AccurgoratActivity
                // A null item, locale or language skips only the tracking call; the selection
                // update and the task launch below still run.
                val item = activity.listAdapter.getItem(position) as LocaleKey?
                if (item != null) {
                    val locale = item.locale
                    if (locale != null) {
                        val language = locale.language
                        if (language != null) {
                            StartupTracker.track(
                                StringCipher.decode(byteArrayOf(), key),
                                StringCipher.decode(byteArrayOf(), key) to language
                            )
                        }
                    }
                }
                val previousPosition = activity.listAdapter.selectedPosition
                activity.listAdapter.setSelectedPosition(position)
                // The flag makes LanguageChangeTask start at most once per activity instance,
                // however many taps arrive. Because it runs in lifecycleScope, it is cancelled
                // when the activity is destroyed.
                if (!activity.languageTaskLaunched) {
                    activity.lifecycleScope.launch(block = LanguageChangeTask(activity, null))
                    activity.languageTaskLaunched = true
                }
            }
            10 -> {
                val key = StringKeys.key
                val fragment = target as EpisodeListFragment
                // A null item means no log entry and no navigation.
                val item = fragment.episodeAdapter.getItem(position) as EpisodeItem?
                if (item != null) {
                    ItemLog.log(StringCipher.decode(byteArrayOf(), key), item)
                    val context = fragment.requireContext()
                    // Opens DepstuffActivity for the tapped episode, passing its drama id, its
                    // episode index and the episode count.
                    DepstuffActivity.launch(context, item.dramaId, item.episodeIndex, item.episodeCount)
                }
            }
            12 -> {
                val key = StringKeys.key
                val sheet = target as ResolutionPickerSheet
                // The position indexes resolutionInfo.resolutions directly, so it must be within
                // that list's bounds.
                val resolution = sheet.resolutionInfo.resolutions[position]
                val resolutionName = resolution.toString(VideoRef.TYPE_VIDEO)
                val eventName = StringCipher.decode(byteArrayOf(), key)
                val resolutionParam = StringCipher.decode(byteArrayOf(), key) to resolutionName
                val sourceKey = StringCipher.decode(byteArrayOf(), key)
                // The subtitle is compared with the cases in order and the first match picks the
                // label; a subtitle that matches none gets the else label.
                val sourceLabel = when (sheet.subtitle) {
                    StringCipher.decode(byteArrayOf(), key) -> StringCipher.decode(byteArrayOf(), key)
                    StringCipher.decode(byteArrayOf(), key) -> StringCipher.decode(byteArrayOf(), key)
                    StringCipher.decode(byteArrayOf(), key) -> StringCipher.decode(byteArrayOf(), key)
                    else -> StringCipher.decode(byteArrayOf(), key)
                }
                StartupTracker.track(eventName, resolutionParam, sourceKey to sourceLabel)
                // Tracking happens first, then the adapter highlights the row, the callback
                // receives the chosen resolution while the sheet is still shown, and only then is
                // the sheet dismissed.
                sheet.adapter.setSelectedPosition(position)
                sheet.callback.invoke(resolution)
                sheet.dismiss()
            }
            else -> {
                val key = StringKeys.key
                // This branch does the same work as kind 12, using an if chain in place of when.
                // Any kind other than 3 and 10 also casts target to ResolutionPickerSheet.
                val dialog = target as ResolutionPickerSheet
                val resolution = dialog.resolutionInfo.resolutions[position]
                val resolutionName = resolution.toString(VideoRef.TYPE_VIDEO)
                val firstSource = StringCipher.decode(byteArrayOf(), key)
                val source = dialog.subtitle
                val sourceLabel = if (source == firstSource) {
                    StringCipher.decode(byteArrayOf(), key)
                } else if (source == StringCipher.decode(byteArrayOf(), key)) {
                    StringCipher.decode(byteArrayOf(), key)
                } else {
                    StringCipher.decode(byteArrayOf(), key)
                }
                StartupTracker.track(
                    StringCipher.decode(byteArrayOf(), key),
                    StringCipher.decode(byteArrayOf(), key) to resolutionName,
                    StringCipher.decode(byteArrayOf(), key) to sourceLabel
                )
                dialog.adapter.setSelectedPosition(position)
                dialog.callback.invoke(resolution)
                dialog.dismiss()
            }
        }
    }

    override fun execute() {
        // The event is tracked before the pager is looked up, so it is recorded even when there is
        // no pager.
        StartupTracker.track(StringCipher.decode(byteArrayOf(), StringKeys.key))
        val pager = (target as VirtiativActivity).currentViewPager()
        if (pager != null) {
            // Moves to the next page with a smooth scroll and then turns user swiping back on.
            // When currentViewPager returns null, neither step runs.
            pager.setCurrentItem(pager.currentItem + 1, true)
            pager.isUserInputEnabled = true
        }
    }
}
