package com.zaldavik.drama

/*
 * Moved out of CacheRepository's Callback4 role (onFailure / onResponse) unchanged: these branches copy retrofit's
 * ExecutorCallbackCall (the answer handed to the callback executor, CallbackDispatcher.executor, which the tree has
 * nowhere), and nothing constructs CacheRepository with a kind that reaches them. This file stays on the exclusion list.
 */
@Suppress("UNUSED_PARAMETER")
private fun CacheRepository.onFailureUnreached(call: Call2, e: Throwable, target: Any?) {
        when (kind) {
            else -> (target as CallbackDispatcher).executor.execute(
                com.appsflyer.internal.zZ5Z5(this, first as Callback4, e, 15)
            )
        }
}

@Suppress("UNUSED_PARAMETER")
private fun CacheRepository.onResponseUnreached(call: Call2, response: ApiResponse<*>) {
        when (kind) {
            else -> (second as CallbackDispatcher).executor.execute(
                com.appsflyer.internal.zZ5Z5(this, first as Callback4, response, 14)
            )
        }
}
