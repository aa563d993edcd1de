package com.zaldavik.drama

/**
 * One failed try of a request that is to be retried: the request sent, the try's number, and the
 * response that asked for a retry or the failure that stopped it.
 */
class RetryAttempt(
    @JvmField val request: JobHolder,
    @JvmField val attempt: Int,
    @JvmField val response: ErrorDetail?,
    @JvmField val cause: Throwable?
) {
    /** What the next try's request may be changed from. */
    val modifyInfo: RetryAttempt get() = this

    /** What the wait before the next try is worked out from. */
    val delayInfo: RetryAttempt get() = this
}
