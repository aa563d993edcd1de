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
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 绑定的函数引用, invoke() 按 dispatchId 分派到接收者对应的方法.
 */
class FunctionRefDispatcher : FunctionReferenceImpl, (Any?) -> Any?, SuspendFunction {
    @JvmField
    val dispatchId: Int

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

    constructor(e: HostContext, dispatchId: Int) : super(1, e,  HostContext::class.java, StringDecoder.xorDecode(
        byteArrayOf(),
        ByteKeys.key
    ), StringDecoder.xorDecode(
        byteArrayOf(),
        ByteKeys.key
    ), 0) {
        this.dispatchId = dispatchId
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val holder = p1 as AdHolder
                var allowed = true
                val type = holder.adType()
                if (type != AdType.NONE) {
                    val placement = holder.placement()
                    val placements = CacheRegistry.registry.get(type)
                    if (!(placements ?: emptySet()).contains(placement) && Authorizer.isSuppressed(type.kind, holder.placement())) {
                        allowed = false
                    }
                }
                return allowed
            }
            1 -> {
                val context = p1 as Context
                val builder = Constraints.Builder()
                builder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                val build = builder.build()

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

                WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.keys), ExistingPeriodicWorkPolicy.KEEP, request)

                return Unit
            }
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

                val remoteViews: Array<RemoteViews?> = arrayOfNulls(2)
                remoteViews[0] = RemoteViews(s, R.layout.oversrbi)
                RemoteViewsUpdater.updateViews(remoteViews[0]!!, currentItem, SwitchFunction2(17))
                remoteViews[1] = RemoteViews(s, R.layout.brancipien)
                RemoteViewsUpdater.updateViews(remoteViews[1]!!, currentItem, SwitchFunction2(18))

                val entry = ConfigEntries.entrySecond
                val hashMap = AdWebBridge.toHashMap(currentItem)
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
                val completion: RemoteViewsLoader = RemoteViewsLoader(item)
                val listOf: List<RemoteViewsLoader> = listOf(completion)
                CoroutineHub.launchTask(triggerType, listOf)
                return Unit
            }

            4 -> {
                val isForeground = p1 as Boolean
                if (isForeground) {
                    StringDecoder.releaseFragment()
                    StringDecoder.shortPlayFragment?.onDestroy()
                    StringDecoder.shortPlayFragment = null
                    StringDecoder.releaseDetailFragment()
                    StringDecoder.statsTracker?.onDestroy()
                    StringDecoder.statsTracker = null
                    StringDecoder.releasePreload()
                    StringDecoder.cancelNotification()
                    ContinuationHelper.scheduleCheck()
                    ServiceLocator.getTracker().flush()
                }
                return Unit
            }

            else -> {

            }
        }

        return Unit
    }
}
