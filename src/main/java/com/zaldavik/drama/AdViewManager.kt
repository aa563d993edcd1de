/*
 * Loads native ads by suspending until a listener resumes the call, and tears ad items down again.
 * Teardown state lives in each item's extras map: releaseViews detaches SDK listeners and drops
 * the view and container references stored there, unbindLifecycle removes the observer and owner
 * entries, and destroy runs both around the SDK destroy and then writes a flag that makes later
 * calls return early. loadAd reports a request event and hands the continuation and two shared
 * holders to NativeAdLoadListener. It then sets local size extras and issues the request, so only
 * that listener can resume the coroutine.
 */
package com.zaldavik.drama

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.thinkup.nativead.api.TUNative
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * 负责加载广告数据，并释放广告 View、SDK 回调与 Lifecycle 绑定。
 */
internal object AdViewManager {

    // Keys used in pi.extras（只放ui层的辅助元数据，不放ad实例）

    //  UI View 引用
    val VIEW_KEY   = StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

    // 广告容器（UI 层 ViewGroup 引用）
    val GROUP_KEY  = StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

    // 已 destroy 标志（幂等保护）
    val DESTROYED  = StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

    // 绑定到 Lifecycle 的 observer
    val OBSERVER   = StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

    // 保存 LifecycleOwner 以便解绑
    val OWNER      = StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

    //销毁
    fun destroy(pi: NativeAdItem2) {
        // The extras map is the only state shared by destroy, releaseViews and unbindLifecycle;
        // every entry they touch uses the key constants above.
        val info = pi.extras

        // Comparing with true treats a missing entry (null) as not destroyed. Because the flag is
        // written only after all release steps, a second call logs and returns without touching
        // the SDK again.
        if (info[DESTROYED] == true) {
            AnalyticsLogger.DEFAULT.d(
                StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key),
                StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)
            )
            return
        }
        AnalyticsLogger.DEFAULT.d(
            StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key),
            StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)
        )

        // 解除 dislike/eventListener 引用，并把广告 View 从容器中移除
        releaseViews(pi)

        // Wrapped so that an SDK failure here does not skip clearing the state listener and
        // unbinding the lifecycle below.
        runCatching {// 真正销毁SDK底层广告资源
            pi.nativeAd.destory()
        }
        pi.stateListener = null

        unbindLifecycle(pi)// 解绑 Lifecycle（如果之前绑过）
        info[DESTROYED] = true // 标记已销毁
    }

    // 移除之前绑定的 Lifecycle Observer，避免内存泄漏
    fun unbindLifecycle(pi: NativeAdItem2) {
        // Both entries are removed before removal from the lifecycle is tried, so the item stops
        // holding the owner even if removeObserver throws. If either entry is missing or has the
        // wrong type, the lifecycle is left untouched.
        val observer = pi.extras.remove(OBSERVER) as? DefaultLifecycleObserver
        val owner = pi.extras.remove(OWNER) as? LifecycleOwner
        try {
            if (observer != null && owner != null) {
                owner.lifecycle.removeObserver(observer)
            }
        } catch (_: Throwable) {
        }
    }

    // 把临时 View 从父容器安全移除，释放悬挂引用
    fun removeFromParent(view: View) {
        runCatching {
            // A view with no parent gives null and nothing happens; a parent that is not a
            // ViewGroup makes the cast throw, which runCatching absorbs.
            val parent = view.parent as ViewGroup?
            parent?.removeView(view)
        }
    }

    /**
     * Does not destroy the SDK ad or set the destroyed flag, so calling it alone leaves the item
     * able to go through destroy later.
     */
    fun releaseViews(pi: NativeAdItem2) {
        // 1) 解除 SDK 回调
        try {
            pi.nativeAd.setNativeEventListener(null)
        } catch (_: Throwable) {
        }

        // Each listener is cleared in its own try, so a failure clearing the event listener does
        // not skip the dislike callback.
        try {
            pi.nativeAd.setDislikeCallbackListener(null)
        } catch (_: Throwable) {
        }

        // 2) 从父容器移除广告 View
        val adContainer = pi.extras[GROUP_KEY] as? ViewGroup
        try {
            // With no container, the safe call gives null, which is not 0, so the branch runs but
            // removeAllViews is skipped by the second safe call; an empty container is skipped
            // outright.
            if (adContainer?.childCount != 0) {
                adContainer?.removeAllViews()
            }
        } catch (_: Throwable) {
        }
        (pi.extras[VIEW_KEY] as? View)?.let { runCatching { removeFromParent(it) } }

        // 3) 清除外部持有的引用，打破 container <-> ad 的循环
        pi.extras.remove(VIEW_KEY)
        // Together with the view entry removed just above, this leaves extras holding neither
        // reference, even when the removals before it failed.
        pi.extras.remove(GROUP_KEY)
    }

    /**
     * 加载广告，结果由 NativeAdLoadListener 回调返回
     * @param sourceKey 请求来源，透传给回调
     */
    suspend fun loadAd(
        context: Context,
        placementId: String,
        sourceKey: String?
    ): BaseKey = suspendCoroutine { c: Continuation<BaseKey> ->
        val completed = Ref.ObjectRef<Any?>()
        // The holder starts as an empty list and, like completed, is passed to the listener as a
        // shared mutable slot.
        val holder = Ref.ObjectRef<ArrayList<NativeAdItem2>>()
        holder.element = ArrayList()
        val loader = TUNative(context, placementId, null)
        val requestStart = System.currentTimeMillis()

        // 来源为空时的默认标记
        sourceKey ?: StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)

        // 上报请求事件
        AppRuntimeUtils.dispatchEvent(AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeyStorage.key)).apply {
            put(ParamKeys.PLACEMENT_ID, placementId)
            put(ParamKeys.AD_TYPE, AdType.NATIVE.code)
            params[ParamKeys.AD_FORMAT] = AdSourceType.SdkVersion.code
        })

        // Attached before makeAdRequest so callbacks for this request reach it. The unchecked
        // casts change only static types, since generics are erased and no runtime check happens.
        loader.setAdListener(
            NativeAdLoadListener(
                loader,
                @Suppress("UNCHECKED_CAST") (c as Continuation<Any>),
                placementId,
                requestStart,
                @Suppress("UNCHECKED_CAST") (completed as Ref.ObjectRef<NativeAdItem2?>),
                sourceKey,
                @Suppress("UNCHECKED_CAST") (holder as Ref.ObjectRef<MutableList<NativeAdItem2>>)
            )
        )

        // 宽高以 dp 换算为 px
        val localExtra = hashMapOf<String, Any>(
            StringDecoder.xorDecode(
                byteArrayOf(),
                AdKeyTable.key
            ) to TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                320f,
                context.resources.displayMetrics
            ).toInt(),
            StringDecoder.xorDecode(
                byteArrayOf(),
                AdKeyTable.key
            ) to TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                225f,
                context.resources.displayMetrics
            ).toInt(),
            StringDecoder.xorDecode(
                byteArrayOf(),
                AdKeyTable.key
            ) to false
        )
        // The two sizes are 320 dp and 225 dp in pixels, truncated by toInt: at density 2.0 they
        // are 640 and 450; at 1.5, 225 dp is 337.5, giving 337.
        loader.setLocalExtra(localExtra)

        // 发起请求
        loader.makeAdRequest()
    }.also {
        StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key)
    }

}
