/*
 * Records a failed request for a DramaSummary as an event. When not given, timestamp defaults to
 * the time of creation and message to cause.message.
 */
package com.zaldavik.drama

data class ErrorInfo(
    val domain: String,
    val request: DramaSummary,
    val timestamp: Long = System.currentTimeMillis(),
    val cause: Throwable,
    val errorCode: Int? = null,
    val message: String? = cause.message,
    val retryCount: Long
) : BaseEvent()
