package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object FlowCollectHelper {
    /** Hands [error] and [value] to each of [handlers], in order. */
    suspend fun handle(handlers: List<FlowCollector2>, error: Throwable, value: Any?) {
        for (handler in handlers) handler.handle(error, value)
    }

    /** Runs each of [validators] on [response], in order, in the continuation form. */
    @Suppress("UNCHECKED_CAST")
    fun checkResponse(validators: List<*>, response: ErrorDetail, continuation: Continuation<Any?>): Any? =
        (suspend { for (validator in validators) (validator as suspend (ErrorDetail) -> Unit)(response) }).startCoroutineUninterceptedOrReturn(continuation)
}
