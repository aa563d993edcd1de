package com.zaldavik.drama

/** Given to the block that changes a request before it is tried again. */
class RetryModifyContext(@JvmField val request: JobHolder, private val lastRetry: RetryAttempt) {
    val response: ErrorDetail? get() = lastRetry.response
    val cause: Throwable? get() = lastRetry.cause
    val retryCount: Int get() = lastRetry.attempt
}
