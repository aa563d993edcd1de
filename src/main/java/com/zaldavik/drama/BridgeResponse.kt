package com.zaldavik.drama

import java.io.Closeable

/**
 * The HTTP client's response to a [request]: the status [code] and [message], the [headers] and
 * the [body], which is null once it has been taken off (see [DramaHelper.stripResponseBody]).
 * [newBuilder] starts a copy to change.
 */
class BridgeResponse(
    @JvmField val request: Request,
    @JvmField val code: Int,
    @JvmField val message: String,
    @JvmField val headers: HeaderSet,
    @JvmField val body: ResponseBody?,
) : Closeable {
    /** Whether [code] is in the 2xx range. */
    fun isSuccessful(): Boolean = code in 200..299

    fun newBuilder(): ResponseBuilder = ResponseBuilder(this)

    /** Closes the [body]; a response without one can't be closed. */
    override fun close() {
        checkNotNull(body) { "response is not eligible for a body and must not be closed" }.close()
    }
}
