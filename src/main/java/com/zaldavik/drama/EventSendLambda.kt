/*
 * Packages an event name and an optional bundle as a suspend lambda that, when run in a coroutine,
 * passes both to ActionRegistry.logEvent.
 */
package com.zaldavik.drama

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 协程 Lambda：上报事件。
 */
class EventSendLambda(
    private val eventName: String,
    private val bundle: Bundle?,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * 协程 Lambda 执行入口。
     *
     * 中文说明：在协程上下文中执行挂起逻辑并返回结果。
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ActionRegistry.logEvent(bundle, eventName)
    }
}
