package com.zaldavik.drama

object FlowCollectHelper {
    /** Hands [error] and [value] to each of [handlers], in order. */
    suspend fun handle(handlers: List<FlowCollector2>, error: Throwable, value: Any?) {
        for (handler in handlers) handler.handle(error, value)
    }
}
