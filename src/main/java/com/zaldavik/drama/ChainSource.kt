package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * One call of the app's coroutine HTTP client: the [client] that made it, its request and, once
 * received, its response. Its coroutine context is the response's.
 */
open class ChainSource(@JvmField val client: Any?) : CoroutineScope {
    private var sentRequest: AdResponse2? = null

    @get:JvmName("requestValue")
    var request: AdResponse2
        get() = checkNotNull(sentRequest) { "Request is not sent yet" }
        set(value) {
            sentRequest = value
        }

    /** The response, once received; [getResponse] when it must be there. */
    @get:JvmName("responseOrNull")
    var response: ErrorDetail? = null

    fun getRequest(): AdResponse2 = request

    fun getResponse(): ErrorDetail = checkNotNull(response) { "Response is not received yet" }

    val attributes: Attributes get() = request.attributes

    /** The request of this call, as the checks of its response reach it. */
    fun scope(): AdResponse2 = request

    override val coroutineContext: CoroutineContext get() = getResponse().coroutineContext

    override fun toString(): String = "HttpClientCall[${sentRequest?.url}, ${response?.retryPolicy}]"
}
