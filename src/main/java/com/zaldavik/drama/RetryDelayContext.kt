package com.zaldavik.drama

/** Given to the block that works out the wait before a request is tried again. */
class RetryDelayContext(private val retry: RetryAttempt) {
    val request: JobHolder get() = retry.request
    val response: ErrorDetail? get() = retry.response
    val cause: Throwable? get() = retry.cause
}
