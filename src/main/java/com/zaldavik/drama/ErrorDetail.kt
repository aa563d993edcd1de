package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * The response of an HTTP call of the app's client: the call ([request]) it answers, its status
 * ([retryPolicy]), protocol ([mode]), headers, the times it was sent and received ([body],
 * [fallbackBody]) and its content channel ([cache]). Its coroutine context holds the job that
 * ends with it.
 */
abstract class ErrorDetail : CoroutineScope {
    abstract val mode: ResponseMode
    abstract val headers: HeaderSet
    abstract val retryPolicy: HttpStatus
    abstract val cache: ContentChannel
    abstract val request: ChainSource
    abstract val body: GmtDate
    abstract val fallbackBody: GmtDate

    /** The content of the response, read once. */
    val content: ContentChannel
        get() = cache

    /** The call this response answers. */
    fun owner(): ChainSource = request
}
