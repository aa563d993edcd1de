package com.zaldavik.drama

import android.os.Bundle

/**
 * 协程 Lambda：上报事件。
 */
class EventSendLambda(private val eventName: String, private val bundle: Bundle) {
    /**
     * 协程 Lambda 执行入口。
     *
     * 中文说明：在协程上下文中执行挂起逻辑并返回结果。
     */
    suspend fun invokeSuspend() {
        ActionRegistry.logEvent(bundle, eventName)
    }
}
