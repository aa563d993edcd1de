/*
 * Dispatches one single-argument callback to a behaviour picked by a branch number, with the two
 * captured values and the call argument cast to the types that branch expects. One branch sets up
 * a pager page's guide and overlay. Others turn ad load results and ad events into callback
 * values, launch a short-play detail screen or build a feed fragment, and write WorkManager
 * workspec rows through a SQLite connection. The remaining branches forward to ad SDK listeners or
 * report layout bounds. A branch number must be paired with matching captured values, or the first
 * cast throws ClassCastException.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import androidx.work.impl.model.WorkTypeConverters
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z2Z55
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti

/**
 * Branch numbers 2, 7, 8, 11 and any number not listed fall to the final branch, which expects a
 * Function2 in primary and a Context argument.
 */
class MultiBranchFunction(
    @JvmField val branch: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Branch 6 returns the built fragment, branch 10 returns the
     * changed-row count, branch 12 returns its helper's result and the final branch returns a
     * View.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                // The page position is also the key removed from the activity's per-position
                // collection at the end of this branch.
                val page = p1 as Int
                val key = ByteKeys.key
                val eventName = StringDecoder.xorDecode(byteArrayOf(), key)
                StartupTracker.trackEvent(eventName)
                val logger = Logger2.instance
                logger.w(StringDecoder.xorDecode(byteArrayOf(), key))
                StringDecoder.xorDecode(byteArrayOf(), key)
                val activity = primary as LatenlatActivity
                // Flags the activity and turns off user swiping on its view pager while the guide
                // is active. If no pager is found, the safe call skips the change.
                activity.isOverGuideNat = true
                DramaViewUtils.findViewPager(activity)?.isUserInputEnabled = false
                val ad = ActivityAction2(activity, page)
                val view = secondary as View
                val overGuide = TaskWrapper(page, activity, view)
                // Starts empty and is filled just after the overlay action is built, so the
                // scroll-over task made first receives this holder rather than the action itself.
                val currentOverGuide = Ref.ObjectRef<ActionDispatcher2>()
                // The click-policy check decides which player type is searched for. A Joinuffal
                // gets both the click action and the end task, while a Prommisti gets only the end
                // task. If none is found, firstOrNull yields null and the player stays null.
                val exitedPlayer: Erodea? = if (activity.playerAdPolicy.supportsClick()) {
                    (ViewTreeUtils.findAll(view, Joinuffal::class.java).firstOrNull() as Joinuffal?)?.also {
                        it.setOnClick(ad)
                        it.setOnEnd(overGuide)
                    }
                } else {
                    (ViewTreeUtils.findAll(view, Prommisti::class.java).firstOrNull() as Prommisti?)?.also {
                        it.setOnEnd(overGuide)
                    }
                }
                // With a scroll-over guide the overlay is shown once the guide is scrolled past
                var invokeNow = true
                // Only the first matching scroll guide in the view tree gets the scroll-over task;
                // any later ones are left alone.
                val scrollGuide = ViewTreeUtils.findAll(view, Objepoll::class.java).firstOrNull() as Objepoll?
                if (scrollGuide != null) {
                    scrollGuide.setScrollOver(TaskWrapper(25, scrollGuide, currentOverGuide) as () -> Unit)
                    invokeNow = false
                }
                // The player may be null here; the overlay action receives it as found.
                val showOverlay = ActionDispatcher2(exitedPlayer, view, activity, 12)
                currentOverGuide.element = showOverlay
                // Without a scroll guide the overlay runs at once. Otherwise it waits for the
                // scroll-over task, and the player view is hidden meanwhile.
                if (invokeNow) {
                    showOverlay.invoke()
                } else {
                    logger.w(StringDecoder.xorDecode(byteArrayOf(), key))
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    exitedPlayer?.hashCode()
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    view.hashCode()
                    if (exitedPlayer != null) {
                        ViewUtils3.makeGone(exitedPlayer)
                    }
                }
                logger.w(StringDecoder.xorDecode(byteArrayOf(), key))
                StringDecoder.xorDecode(byteArrayOf(), key)
                // Drops this page's entry from the activity's per-position collection once the
                // guide and overlay are wired.
                activity.doOnNatShowAtPagerPosition.remove(page)
                Unit
            }
            1 -> {
                // Success and failure are the only handled result kinds. Any other subtype throws
                // NoWhenBranchMatchedException.
                val result = p1 as AdLoadResult
                val callback = secondary as ResultContinuationCallback
                if (result is SspSuccess<*>) {
                    // The success payload is cast to a banner entity and paired with the channel
                    // id from the captured cache config.
                    val states = BannerAdPresenter(result.t as AdBannerEntity, (primary as CacheConfig2).channelId)
                    callback.invoke(ValueHolder2(states))
                } else {
                    if (result !is SspFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A null unit id becomes an empty string, so the failure value always carries
                    // a non-null id next to the error code and message.
                    val message = result.unitId ?: ""
                    val error = result.error
                    val info = SspAdErrors(error.errorCode, error.message)
                    callback.invoke(ResourceKey(message, info))
                }
                Unit
            }
            3 -> {
                // The event is mapped to a state and applied first. A SECOND state is then
                // followed by FIRST, so the callback sees both in that order.
                val state = AdEventMapper.toState(p1 as AdEvent)
                val holder = primary as AdStateHolder
                val callback = secondary as Function1<Any?, Unit>
                holder.applyEvent(state, callback)
                if (state == AdState.SECOND) {
                    // Converts the clock's milliseconds to seconds before the follow-up state is
                    // applied, e.g. 2500 ms gives 2.5.
                    holder.elapsedSeconds = holder.clock.durationMillis / 1000.0
                    holder.applyEvent(AdState.FIRST, callback)
                }
                Unit
            }
            4 -> {
                // Same sequence as branch 3, but through the lifecycle holder's updateState.
                val state = AdEventMapper.toState(p1 as AdEvent)
                val holder = primary as AdLifecycleHolder
                val callback = secondary as Function1<Any?, Unit>
                holder.updateState(state, callback)
                if (state == AdState.SECOND) {
                    holder.elapsedSeconds = holder.clock.durationMillis / 1000.0
                    holder.updateState(AdState.FIRST, callback)
                }
                Unit
            }
            5 -> {
                val play = p1 as ShortPlay
                StringDecoder.xorDecode(byteArrayOf(28, 19), ByteKeys.key)
                // If the owner reference yields null, nothing is logged or launched.
                val entry = (primary as DetailPageListener).ownerRef.get() as ShortPlayFragment2?
                if (entry != null) {
                    LogUtils.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + entry.shortPlay, 6, null)
                    // The screen opens with the clicked play's key plus the page number, position
                    // and first-load flag of the current entry, and the last flag fixed to false.
                    DepstuffActivity.Companion.launch(
                        secondary as Context,
                        ShortPlayUtils.buildPlayKey(play),
                        entry.pageNumber,
                        entry.currentPosition,
                        entry.isFirstLoad,
                        false,
                    )
                }
                Unit
            }
            6 -> {
                p1 as FeedItem
                StringDecoder.xorDecode(byteArrayOf(6, 23), ByteKeys.key)
                val adapter = primary as ShortPlayAdapter
                // The adapter state is reset before the new fragment is built for the given page.
                adapter.resetState()
                val feedPage = secondary as FeedPage
                val fragment = FeedFragmentFactory.create(feedPage)
                val context = adapter.context
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val item = feedPage.entry.item
                LogUtils.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 2, item)
                val action = MultiBranchAction(24, context, item)
                // Only these three fragment types get the action; any other fragment is returned
                // without one.
                if (fragment is VideoFeedFragment) {
                    fragment.onAction = action
                } else if (fragment is EpisodeFragment) {
                    fragment.onAction = action
                } else if (fragment is ShortPlayFragment) {
                    fragment.onAction = action
                }
                // An existing arguments bundle is reused so its earlier entries survive. Otherwise
                // a new one is made, and assigning it back attaches it to the fragment.
                val arguments = fragment.arguments ?: Bundle()
                arguments.putString(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                )
                arguments.putParcelable(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    PageConfig(6),
                )
                fragment.arguments = arguments
                fragment
            }
            9 -> {
                val data = primary as Data
                val id = secondary as String
                val connection = p1 as SQLiteConnection
                // Placeholders are 1-based: the first gets the serialized Data and the second the
                // work id. If no row has that id, nothing changes.
                val sql = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    sql.bindBlob(1, Data.toByteArrayInternalV1(data))
                    sql.bindText(2, id)
                    sql.step()
                } finally {
                    sql.close()
                }
                Unit
            }
            10 -> {
                val state = primary as WorkInfo.State
                val id = secondary as String
                val connection = p1 as SQLiteConnection
                val sql = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                // The row count is read inside the try, before the statement closes. It is 0 when
                // no workspec has the id and 1 when one matches.
                val changedRows = try {
                    // The state is stored as the integer from WorkTypeConverters, not as the enum.
                    sql.bindLong(1, WorkTypeConverters.stateToInt(state).toLong())
                    sql.bindText(2, id)
                    sql.step()
                    getTotalChangedRows(connection)
                } finally {
                    sql.close()
                }
                changedRows
            }
            12 -> {
                val card = secondary as com.inmobi.media.Hf
                val request = p1 as com.inmobi.media.gi<*>
                // Forwards the captured receiver, card and request to a static helper and returns
                // whatever it returns.
                com.inmobi.media.xa.a(primary as com.inmobi.media.xa, card, request)
            }
            13 -> {
                p1 as Boolean
                // Builds ad info from the captured object's field and reports a completed rewarded
                // video to the primary listener.
                val ad = createAdInfo((secondary as com.moloco.sdk.internal.publisher.Z522Z).Z2Z)
                (primary as com.moloco.sdk.internal.publisher.z2Zz2).onRewardedVideoCompleted(ad)
                Unit
            }
            14 -> {
                val event = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.zZ5Z5
                val renderer = primary as z2Z55
                val flow = renderer.Z55Zz
                // Three event values only set the renderer's value to true. All other events go to
                // the listener below.
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.zZ5Z5) {
                    flow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2zz) {
                    flow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2z5Z) {
                    flow.value = true
                } else {
                    val listener = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ZZZ55
                    if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.Z522Z) {
                        listener.a(true)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Zz2) {
                        listener.a()
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Z5z) {
                        listener.a(false)
                    } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2Z5z.z2zz) {
                        listener.b()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.zZ5Z2) {
                        listener.z2zz(event.z2zz)
                    } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.z2Zz5 &&
                        event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5Z.zZ5Z2
                    ) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            15 -> {
                val url = p1 as String
                (primary as Function0<Unit>).invoke()
                (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.Z2Z2?)?.a(url)
                Unit
            }
            16 -> {
                val bounds = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (secondary as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2>).value = bounds
                (primary as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2, Unit>).invoke(bounds)
                Unit
            }
            17 -> {
                // Reports the position and size in dp once the layout is visible and has changed
                val coordinates = p1 as LayoutCoordinates
                // Keeps the previous value's first field and replaces only position and size, so
                // the result can be compared with the previous value.
                val style = primary as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                val selectorObj = style.z2zz
                // The position is truncated to whole pixels before dividing by density. With
                // density 2.75, an x of 550.6 px becomes 550 and then 200 dp.
                val x = coordinates.positionInRoot().x.toInt() /
                    Resources.getSystem().displayMetrics.density
                val y = coordinates.positionInRoot().y.toInt() /
                    Resources.getSystem().displayMetrics.density
                val metadata = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z(x, y)
                // The size is divided without truncation, so 825 by 412 px at density 2.75 gives
                // 300 by about 149.8 dp.
                val height = coordinates.size.height / Resources.getSystem().displayMetrics.density
                val width = coordinates.size.width / Resources.getSystem().displayMetrics.density
                val selectorBase = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.z2Zz2(width, height)
                val txtAd = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2(
                    selectorObj, metadata, selectorBase
                )
                // Zero-size layouts and values equal to the previous one under its equals are not
                // reported.
                if (height > 0.0f && width > 0.0f && txtAd != style) {
                    (secondary as Function1<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2, Unit>)
                        .invoke(txtAd)
                }
                Unit
            }
            else -> {
                // The Function2 result is cast to View, so any other return type throws
                // ClassCastException.
                val center = p1 as Context
                (primary as Function2<Context, Any?, Any?>).invoke(
                    center,
                    secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z,
                ) as View
            }
        }
    }
}
