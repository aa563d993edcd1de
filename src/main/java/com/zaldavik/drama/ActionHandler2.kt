/*
 * Turns one function object into many different callbacks, chosen by an integer case number. The
 * constructor captures two context values, owner and argument, and invoke receives the callback's
 * own parameter as p1. Each branch casts these three values to the types it expects and then
 * forwards them to app, ad, Room, serialization, WorkManager or Compose code. Nothing is stored
 * between calls except through the objects the branches mutate. Any case number without its own
 * branch, such as 3, 19, 23 or anything above 28, falls to the final else branch.
 */
package com.zaldavik.drama

import android.view.View
import android.widget.LinearLayout
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.constraints.ConstraintsState
import com.bytedance.sdk.shortplay.api.PSSDK
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Jc
import com.inmobi.media.lk
import com.ss.ttvideoengine.Resolution
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.RoampatioActivity
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * caseId picks the branch that invoke runs, and it is fixed for the life of the instance. The
 * meaning of owner and argument depends entirely on that case, and neither is checked at
 * construction time.
 */
class ActionHandler2(
    val caseId: Int,
    val owner: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    // Always dispatches to case 0, whatever number is passed.
    constructor(caseId: Int, activity: VirtiativActivity, callback: UnlockCallback) : this(0, activity as Any?, callback)

    /**
     * Pins the loader and list pair to case 20, so callers never have to pass the number.
     */
    constructor(loader: InterstitialAdLoader, list: List<*>) : this(20, loader, list)

    /**
     * All casts are unchecked against the case number, so context of the wrong type throws
     * ClassCastException at call time, not when the object is built. Most branches return Unit.
     * Cases 9 to 11 return what Jc.a returns, case 20 returns a new CompositeConfig, and case 28
     * returns a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val s = p1 as String
                DebugLog.logger.write(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val activity = owner as VirtiativActivity
                val callback = argument as UnlockCallback
                // Clears the interstitial flag first, then reports the unlock, then restores the
                // top view to full opacity. Last, it releases the native layout resources tied to
                // the activity's player ad policy state.
                activity.isShowingEpisodeInterstitial = false
                callback.onShortPlayUnlocked()
                activity.setTopViewAlpha(1.0f)
                NativeLayoutBinder.releaseResources(activity.playerAdPolicy.state)
                Unit
            }
            1 -> {
                val view = p1 as View
                StringCipher.decode(byteArrayOf(6, 23), CipherKeys.key)
                val fragment = owner as TellaToDetailFragment
                // If detailFragment is null, playback is not started, but the LinearLayout passed
                // as argument is still hidden.
                fragment.detailFragment?.startPlay()
                ViewUtils3.makeGone(argument as LinearLayout)
                Unit
            }
            2 -> {
                val view = p1 as View
                StringCipher.decode(byteArrayOf(6, 23), CipherKeys.key)
                val fragment = owner as DramaPlayerFragment
                fragment.playbackTracker?.startAnimating()
                // Both vid and dramaNum fall back to 0 when play or the field itself is null, so
                // the load call always gets numbers.
                DramaPlayerHelper.loadDramaDetail(
                    fragment,
                    argument as PlayRecord,
                    (argument as PlayRecord).play?.vid ?: 0,
                    (argument as PlayRecord).play?.dramaNum ?: 0
                )
                Unit
            }
            4 -> {
                val s = p1 as String
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val listener = owner as PSSDK.ShortPlayBlockResultListener
                val detailListener = argument as ShortPlayDetailListener
                // Same unlock sequence as case 0, but the listener comes from owner and the
                // activity is reached through the detail listener. There is no interstitial flag
                // to clear here.
                listener.onShortPlayUnlocked()
                val activity = detailListener.activity
                activity.setTopViewAlpha(1.0f)
                NativeLayoutBinder.releaseResources(activity.playerAdPolicy.state)
                Unit
            }
            5 -> {
                val resolution = p1 as Resolution
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                DebugLog.logger.write(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val info = owner as ResolutionInfo
                Objects.toString(info.resolution)
                val activity = argument as ScenratioActivity
                // The chosen resolution is stored on the activity before it is forwarded. The
                // activity keeps it even when no detail fragment exists.
                activity.currentResolution = resolution
                activity.detailFragment?.setResolution(resolution)
                Unit
            }
            6 -> {
                val state = p1 as ActivityAdState
                val item = owner as BannerAdItem
                val callback = argument as (Any?) -> Unit
                // Cases 6 and 7 have the same shape. Each hands the ad state and the captured
                // callback to its own banner item type.
                item.notifyState(state, callback)
                Unit
            }
            7 -> {
                val state = p1 as ActivityAdState
                val item = owner as BannerAdItem2
                val callback = argument as (Any?) -> Unit
                item.notifyState(state, callback)
                Unit
            }
            8 -> {
                val view = p1 as View
                StringCipher.decode(byteArrayOf(6, 23), CipherKeys.key)
                val fragment = owner as PremiumPlayFragment
                fragment.detailFragment?.startPlay()
                ViewUtils3.makeGone(argument as LinearLayout)
                Unit
            }
            9 -> {
                val adMetaInfo = argument as AdMetaInfo
                val inMobiNative = p1 as InMobiNative
                // Cases 9 to 11 differ only in what argument carries: ad meta info, an lk
                // response, or a request status. The static type of that value selects which Jc.a
                // overload runs.
                Jc.a(owner as Jc, adMetaInfo, inMobiNative)
            }
            10 -> {
                val response = argument as lk
                val inMobiNative = p1 as InMobiNative
                Jc.a(owner as Jc, response, inMobiNative)
            }
            11 -> {
                val status = argument as InMobiAdRequestStatus
                val inMobiNative = p1 as InMobiNative
                Jc.a(owner as Jc, status, inMobiNative)
            }
            12 -> {
                val s = p1 as String
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                // Counts only names found in levelEvents. Every third match logs the level event
                // and resets the counter. Example: a count of 2 becomes 3, the event is logged,
                // and the count goes back to 0.
                if (AnalyticsEvents.levelEvents.contains(s)) {
                    val ref = owner as Ref.IntRef
                    ref.element++
                    if (ref.element >= 3) {
                        ref.element = 0
                        EventReporter.logEvent("af_level_achieved")
                        val listenerRef = argument as Ref.ObjectRef<Function1<*, *>?>
                        val listener = listenerRef.element
                        if (listener != null) {
                            // The listener is removed once and then nulled, so later thresholds do
                            // not try to remove it again.
                            AdConfig.removeListener(listener)
                            listenerRef.element = null
                        }
                    }
                }
                Unit
            }
            13 -> {
                val connection = p1 as SQLiteConnection
                val holder = owner as CallbackHolder
                (holder.writer as EntityWriter).writeAll(connection, argument as ArrayList<*>)
                Unit
            }
            14 -> {
                val connection = p1 as SQLiteConnection
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val db = owner as AppDatabase
                val queryCache = argument as ArrayList<*>
                db.dao.writeAll(connection, queryCache)
                Unit
            }
            15 -> {
                val connection = p1 as SQLiteConnection
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val adapter = (owner as AppDatabase).queryCache
                val list = argument as List<*>?
                if (list != null) {
                    // A null list does nothing. Otherwise one statement is prepared and reused:
                    // each non-null item is bound, stepped and then reset, so it can be bound
                    // again. use closes the statement even if a step throws.
                    connection.prepare(StringCipher.decode(byteArrayOf(), CipherKeys.key)).use { statement ->
                        for (item in list) {
                            if (item != null) {
                                adapter.bind(statement, item)
                                statement.step()
                                statement.reset()
                                getLastInsertedRowId(connection)
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Builds a two-element descriptor in fixed order: key from owner's serializer,
                // then value from argument's serializer.
                builder.element("key", (owner as KSerializer<*>).descriptor)
                builder.element("value", (argument as KSerializer<*>).descriptor)
                Unit
            }
            17 -> {
                val state = p1 as ConstraintsState
                val job = owner as Job
                val producer = argument as ProducerScope<ConstraintsState>
                // Cancels the captured job before sending. trySend does not suspend, so the
                // incoming state is offered without waiting.
                job.cancel(null)
                producer.trySend(state)
                Unit
            }
            18 -> {
                val resolution = p1 as Resolution
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val info = owner as PSSDK.VideoPlayInfo
                Objects.toString(info.currentResolution)
                val activity = argument as DepstuffActivity
                activity.currentResolution = resolution
                activity.detailFragment?.setResolution(resolution)
                Unit
            }
            20 -> {
                val event = p1 as EventWrapper
                val loader = owner as InterstitialAdLoader
                val callback = argument as List<*>
                // Returns a new CompositeConfig built from the event, the loader and the captured
                // list.
                CompositeConfig(event, loader, callback)
            }
            21 -> {
                val error = p1 as AdErrorCode
                val bridge = owner as CloseableAdPresenter
                val callback = argument as (Any?) -> Unit
                // Every error is mapped and reported once. Only the ENDED report type also records
                // revenue and then sends a second DURATION_RECORDED state.
                val reportType = SizeResolver.mapToReportType(error)
                bridge.notifyState(reportType, callback)
                // Example: an adValue of 2.5 stores a revenue of 0.0025 before the second report
                // is sent.
                if (reportType == ActivityAdState.ENDED) {
                    // The price is per mille: one impression earns a thousandth of it
                    bridge.revenue = bridge.owner.adValue / 1000.0
                    bridge.notifyState(ActivityAdState.DURATION_RECORDED, callback)
                }
                Unit
            }
            22 -> {
                val obj = p1 as Any
                val controlled = owner as ControlledComposition
                // The write is always recorded on the composition. The object is also added to the
                // scatter set, but only when one was supplied.
                controlled.recordWriteOf(obj)
                val nullable = argument as MutableScatterSet<Any?>?
                if (nullable != null) {
                    nullable.add(obj)
                }
                Unit
            }
            24 -> {
                val throwable = p1 as Throwable?
                val viewModel = owner as FeedViewModel
                val onError = argument as ViewStateHandler
                // A null throwable counts as success, and only the job is cleared. Otherwise an
                // ErrorInfo2 with code -1 and the throwable's message is wrapped and sent to the
                // handler. A decoded default text is used when the message is null.
                if (throwable != null) {
                    StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    viewModel.source
                    StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    throwable.message
                    val errorText = throwable.message ?: StringCipher.decode(byteArrayOf(), CipherKeys.key)
                    val errorInfo = WrappedValue(ErrorInfo2(-1, errorText, 1))
                    onError.invoke(errorInfo)
                }
                // Cleared on both paths, so a finished or failed load never leaves a stale job
                // behind.
                viewModel.job = null
                Unit
            }
            25 -> {
                val success = p1 as Boolean
                val activity = argument as LatenlatActivity
                val config = owner as AppConfig
                // Both outcomes report an event with the same summary, index and rule helper. The
                // two calls differ only in their first, encoded argument, and only success goes on
                // to the permission check.
                if (success) {
                    ProcessTraceHelper.reportEvent(
                        StringCipher.decode(byteArrayOf(), CipherKeys.key),
                        config.summary,
                        activity.currentIndex,
                        activity.adRuleHelper
                    )
                    activity.checkPostPermission()
                } else {
                    ProcessTraceHelper.reportEvent(
                        StringCipher.decode(byteArrayOf(), CipherKeys.key),
                        config.summary,
                        activity.currentIndex,
                        activity.adRuleHelper
                    )
                }
                Unit
            }
            26 -> {
                val resolution = p1 as Resolution
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                DebugLog.logger.write(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                val info = owner as PSSDK.VideoPlayInfo
                Objects.toString(info.currentResolution)
                val activity = argument as LatenlatActivity
                // The fragment is taken from detailFragmentRef and cast to Tracvei. If the
                // reference or its content is missing, only the stored resolution changes.
                activity.currentResolution = resolution
                (activity.detailFragmentRef?.get() as Tracvei?)?.let { fragment ->
                    fragment.setResolution(resolution)
                }
                Unit
            }
            27 -> {
                val view = p1 as View
                StringCipher.decode(byteArrayOf(6, 23), CipherKeys.key)
                val activity = owner as RoampatioActivity
                val page = activity.binding.pager.currentItem
                // Pages 0 and 1 each track their own event, and any other page tracks nothing.
                // Every page then advances using the current page and the size of the captured
                // list.
                when (page) {
                    0 -> {
                        StartupTracker.trackEvent(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                    }
                    1 -> {
                        StartupTracker.trackEvent(StringCipher.decode(byteArrayOf(), CipherKeys.key))
                    }
                }
                activity.advancePage(page, (argument as List<*>).size)
                Unit
            }
            // Answers false only for the first p1 equal to argument, flipping the shared flag so
            // that later matches answer true. As a keep test over [a, b, a] with argument a, it
            // answers false, true, true.
            28 -> (owner as Ref.BooleanRef).let { removed -> if (!removed.element && p1 == argument) { removed.element = true; false } else true }
            else -> {
                // Runs the same unlock steps as case 0, but writes topViewAlpha directly and takes
                // the listener from owner and the activity from argument.
                val s = p1 as String
                val listener = owner as UnlockListener
                val activity = argument as LatenlatActivity
                listener.onShortPlayUnlocked()
                activity.topViewAlpha = 1.0f
                NativeLayoutBinder.releaseResources(activity.playerAdPolicy.state)
                Unit
            }
        }
    }
}
