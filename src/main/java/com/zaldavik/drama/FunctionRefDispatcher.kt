/*
 * Turns a bound receiver into a one-argument Kotlin function reference whose invoke runs one of
 * many behaviors, chosen by the integer dispatchId fixed at construction. Each branch casts the
 * argument, and in most ad branches the stored receiver, to the type it needs, then returns a
 * value, Unit, null or a coroutine result. The branches gate ad placements, schedule a unique
 * periodic background job, build two RemoteViews for the current drama item, launch a loader task,
 * release cached screens and trackers, and forward callbacks into ad renderer objects. Any
 * dispatchId without its own branch falls through to a suspend call on the receiver, with p1 used
 * as the Continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.zaldavik.drama

import alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Thortter
import android.content.Context
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 绑定的函数引用, invoke() 按 dispatchId 分派到接收者对应的方法.
 */
class FunctionRefDispatcher : FunctionReferenceImpl, (Any?) -> Any?, SuspendFunction {
    /**
     * Selects the branch in invoke; 0 through 18 have their own branches and every other value
     * takes the trailing suspend call. Set once in each constructor. FunctionReference equality is
     * built from owner, name, signature, flags and bound receiver, so this field plays no part in
     * it.
     */
    @JvmField
    val dispatchId: Int

    /**
     * General form: the arity, receiver, owner, name, signature and flags all go to
     * FunctionReferenceImpl as reflection metadata. Only receiver and dispatchId change what
     * invoke does.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        dispatchId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.dispatchId = dispatchId
    }

    /**
     * Fixes dispatchId to 9, so invoke casts the receiver to z22 and then to z2z5z and forwards
     * the button. The owner and signature given here must describe that same receiver type.
     */
    constructor(o: Any?) : super(1, o, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22::class.java, "onButtonRendered", "onButtonRendered(Lcom/moloco/sdk/xenoss/sdkdevkit/android/core/services/CustomUserEventBuilderService\$UserInteraction\$Button;)V", 0) {
        dispatchId = 9
    }

    /**
     * Binds a HostContext with a dispatchId chosen by the caller. The reference name and signature
     * are produced by xorDecode with ByteKeys.key.
     */
    constructor(e: HostContext, dispatchId: Int) : super(1, e,  HostContext::class.java, StringDecoder.xorDecode(
        byteArrayOf(),
        ByteKeys.key
    ), StringDecoder.xorDecode(
        byteArrayOf(),
        ByteKeys.key
    ), 0) {
        this.dispatchId = dispatchId
    }

    /**
     * Needed for the unchecked Continuation<Any?> casts in branch 10 and the fallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every listed branch returns. Only the empty else reaches the code after this when.
        when (dispatchId) {
            // Placement gate: the result is true unless the ad type is not NONE, the placement is
            // absent from the registry set for that type, and Authorizer reports it suppressed.
            0 -> {
                val holder = p1 as AdHolder
                var allowed = true
                val type = holder.adType()
                if (type != AdType.NONE) {
                    val placement = holder.placement()
                    val placements = CacheRegistry.registry.get(type)
                    // A missing registry entry counts as an empty set. Because of &&, isSuppressed
                    // runs only for unregistered placements. Example: registry set {"a"},
                    // placement "b", isSuppressed true gives false; placement "a" gives true
                    // without asking Authorizer.
                    if (!(placements ?: emptySet()).contains(placement) && Authorizer.isSuppressed(type.kind, holder.placement())) {
                        allowed = false
                    }
                }
                return allowed
            }
            // Schedules the Thortter worker with WorkManager, passing the Context in p1.
            1 -> {
                val context = p1 as Context
                val builder = Constraints.Builder()
                builder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                val build = builder.build()

                // Runs every 15 minutes, the shortest period WorkManager allows, and only on a
                // connected network. After a retry the linear backoff waits 2 minutes times the
                // attempt count: 2, then 4, then 6 minutes.
                val request = PeriodicWorkRequest.Builder(
                    Thortter::class.java,
                    15L,
                    TimeUnit.MINUTES
                ).setConstraints(
                    build
                ).setBackoffCriteria(BackoffPolicy.LINEAR,
                    2L,
                    TimeUnit.MINUTES
                ).build()

                // KEEP leaves an existing job with the same unique name untouched and drops this
                // request, so repeated calls do not reset the schedule.
                WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keys), ExistingPeriodicWorkPolicy.KEEP, request)

                return Unit
            }
            // p1 is the package name that RemoteViews needs. Returns null when there is no current
            // item, or when its language is not the selected one.
            2 -> {
                val s: String = p1 as String
                StringDecoder.xorDecode(byteArrayOf(31, 83), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                val currentItem: DramaSummary = ContinuationHelper.currentItem ?: return null

                CurrentUserId.currentLanguage()
                // 如果当前item的语言不是当前选中的语言, 则不显示
                if (!CurrentUserId.isCurrentLanguage(currentItem.language)) {
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    return null
                }

                // Both slots are filled right away, so the !! on the next lines cannot fail.
                val remoteViews: Array<RemoteViews?> = arrayOfNulls(2)
                remoteViews[0] = RemoteViews(s, R.layout.oversrbi)
                // Each layout gets its own SwitchFunction2 (ids 17 and 18), so the two views are
                // filled differently from the same item.
                RemoteViewsUpdater.updateViews(remoteViews[0]!!, currentItem, SwitchFunction2(17))
                remoteViews[1] = RemoteViews(s, R.layout.brancipien)
                RemoteViewsUpdater.updateViews(remoteViews[1]!!, currentItem, SwitchFunction2(18))

                val entry = ConfigEntries.entrySecond
                val hashMap = AdWebBridge.toHashMap(currentItem)
                // Callers read this array by position: 0 config entry, 1 item map, 2 the two
                // RemoteViews, 3 a view id.
                return arrayOf<Any?>(
                    entry,
                    hashMap,
                    remoteViews,
                    R.id.owegica
                )
            }
            3 -> {
                val item: ItemCallback2 = p1 as ItemCallback2
                StringDecoder.xorDecode(byteArrayOf(31, 83), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                // Only kinds equal to the adType of entryFirst or entryEighth go on; the empty
                // branches fall through to the launch below. Any other kind returns Unit at once.
                when (item.kind) {
                    ConfigEntries.entryFirst.adType -> {

                    }
                    ConfigEntries.entryEighth.adType -> {

                    }
                    else -> {
                        return Unit
                    }
                }

                val triggerType: TriggerType2 = TriggerType2.NONE
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // The one loader wraps the callback item and is handed to CoroutineHub with
                // trigger NONE.
                val completion: RemoteViewsLoader = RemoteViewsLoader(item)
                val listOf: List<RemoteViewsLoader> = listOf(completion)
                CoroutineHub.launchTask(triggerType, listOf)
                return Unit
            }

            4 -> {
                // Runs only when p1 is true; false does nothing.
                val isForeground = p1 as Boolean
                if (isForeground) {
                    StringDecoder.releaseFragment()
                    // Each cached object is destroyed and then set to null, so a later true call
                    // skips it through the safe call instead of destroying it twice.
                    StringDecoder.shortPlayFragment?.onDestroy()
                    StringDecoder.shortPlayFragment = null
                    StringDecoder.releaseDetailFragment()
                    StringDecoder.statsTracker?.onDestroy()
                    StringDecoder.statsTracker = null
                    StringDecoder.releasePreload()
                    StringDecoder.cancelNotification()
                    // Runs after the releases, then flushes pending tracker events.
                    ContinuationHelper.scheduleCheck()
                    ServiceLocator.getTracker().flush()
                }
                return Unit
            }

            5 -> {
                val bid = p1 as com.moloco.sdk.internal.ortb.model.ZZZ52
                // Forwards the bid to the static n.a, with the receiver cast to n.
                return com.moloco.sdk.internal.publisher.n.a(this.receiver as com.moloco.sdk.internal.publisher.n, bid)
            }

            // Branch 6 builds a renderer for the bid, stores it on publisher.Z55Zz together with
            // extra bid data, and returns it.
            6 -> {
                var isAudioVideo = false
                val bid = p1 as com.moloco.sdk.internal.ortb.model.ZZZ52
                val publisher = this.receiver as com.moloco.sdk.internal.publisher.z52
                // Runs before anything else in this branch, whichever renderer path is taken.
                publisher.z2zz(null)

                val metaList = bid.zZ5Z2.z2z5Z
                if (metaList != null) {
                    // Only an explicit true selects the first path; null counts as false.
                    isAudioVideo = metaList.z2zz == true
                }

                val ad = publisher.Z55Zz
                val recorder = publisher.ZZz2z
                val rendererConfig = publisher.Z
                val eventService = publisher.ZZz55
                val internalService = publisher.z2z52
                val optionalText = bid.z2z5Z
                val bidExtra = bid.zZ5Z2
                val result: Any?

                if (isAudioVideo) {
                    // Falls back to true when any link in the chain is null.
                    val flag = bidExtra.z2z5Z?.z2Z5z?.z2zz ?: true
                    val services = com.moloco.sdk.internal.services.z25(internalService, eventService)
                    val locatedService = com.moloco.sdk.service_locator.Z55Z5.z2zz()
                    val transport = com.moloco.sdk.service_locator.Z2Z2.z2Z5z()
                    result = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.zZ222(
                        publisher.zz5z2,
                        bid.z2zz,
                        services,
                        rendererConfig,
                        locatedService,
                        transport,
                        recorder,
                        flag
                    )
                    ad.z2zz = result
                    ad.z2Z5z = bidExtra.zZ5Z2
                    // Wrapped only when the bid carries this value; otherwise null is stored.
                    ad.z2z5Z = if (optionalText != null) com.moloco.sdk.internal.publisher.ZZZ2z(optionalText) else null
                } else {
                    // In this path bidExtra is read through safe calls, so a null chain gives null
                    // values instead of failing.
                    publisher.z2Z = publisher.Z2Zz.invoke(bidExtra?.z2zz)
                    publisher.z2Z5Z = bidExtra?.z2zz?.Z522Z
                    val staticRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Z5Z(
                        publisher.zz5z2,
                        eventService,
                        bid,
                        internalService,
                        rendererConfig,
                        recorder
                    )
                    ad.z2zz = staticRenderer
                    ad.z2Z5z = bidExtra?.zZ5Z2
                    ad.z2z5Z = if (optionalText != null) com.moloco.sdk.internal.publisher.ZZZ2z(optionalText) else null
                    result = staticRenderer
                }

                return result
            }

            7 -> {
                // Branch 7 wraps the error once and sends it to one of two optional targets,
                // chosen by zz5z5. If the chosen target is null, nothing is sent.
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.zZ5Z2
                val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z2z5Z
                if (target.zz5z5) {
                    target.ZZz2z?.z2zz(com.moloco.sdk.internal.publisher.z2z2z.ZZZ2Z(error))
                } else {
                    target.Z5255?.z2zz(com.moloco.sdk.internal.publisher.z2z2z.ZZZ2Z(error))
                }
                return Unit
            }

            8 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                // When d() returns null the button is dropped.
                StaticAdActivity.d()?.a(button)
                return Unit
            }

            9 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            // p1 must be the caller's Continuation. The result is the suspend call's value, or
            // COROUTINE_SUSPENDED when it suspends and resumes that Continuation later.
            10 -> {
                val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z52zz
                // 以传入的 Continuation 调用挂起函数
                return (suspend { target.z2Z5z() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            11 -> {
                // Branches 11 and 13 wrap the error in zZ5Z2 before passing it on; 12 and 14 pass
                // the boolean through unchanged.
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Z2Z5
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.z2z5Z(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.zZ5Z2(error))
                return Unit
            }

            12 -> {
                val readyToDrawOrBlocked = p1 as Boolean
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.zZ5Z5(readyToDrawOrBlocked)
                return Unit
            }

            13 -> {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Z2Z5
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.z2z5Z(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.zZ5Z2(error))
                return Unit
            }

            14 -> {
                val readyToDrawOrBlocked = p1 as Boolean
                val adframe = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z25 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.Z55Z5
                adframe.zZ5Z5(readyToDrawOrBlocked)
                return Unit
            }

            15 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            16 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            17 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            18 -> {
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.zZ5Z2
                (this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z22 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z).z2Zz5(button)
                return Unit
            }

            else -> {

            }
        }

        // Fallback for every other dispatchId: it works like branch 10 but needs a Z55ZZ receiver.
        // A receiver of another type, or a p1 that is not a Continuation, throws
        // ClassCastException.
        val target = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.Z55ZZ
        return (suspend { target.z2Z5z() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
    }
}
