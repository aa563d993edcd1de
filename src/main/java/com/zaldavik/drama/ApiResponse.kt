package com.zaldavik.drama

/**
 * The answer of one service call: the [raw] HTTP response with its decoded [body] on success, or
 * the unread [errorBody] otherwise.
 */
class ApiResponse<T>(
    @JvmField val raw: BridgeResponse,
    @JvmField val body: T?,
    @JvmField val errorBody: ResponseBody?,
) {
    /** The decoded body, as the result callers read it. */
    @JvmField val data: T? = body

    val isSuccess: Boolean get() = raw.isSuccessful()

    val code: Int get() = raw.code

    override fun toString(): String = raw.toString()

    companion object {
        /** A successful response around [body], as if a server had answered 200 OK. */
        @JvmStatic
        fun <T> wrap(body: T?): ApiResponse<T> {
            val request = RequestBuilder2().apply { setUrl("http://localhost/") }.build()
            return ApiResponse(BridgeResponse(request, 200, "OK", HeaderBuilder(1).build(), null), body, null)
        }

        @JvmStatic
        fun <T> of(body: T?): ApiResponse<T> = wrap(body)

        /** A response for a decoded [body]; [raw] must be successful. */
        @JvmStatic
        fun <T> success(body: T?, raw: BridgeResponse): ApiResponse<T> {
            require(raw.isSuccessful()) { "rawResponse must be successful response" }
            return ApiResponse(raw, body, null)
        }

        /** A failed response holding the unread [errorBody]. */
        @JvmStatic
        fun <T> error(errorBody: ResponseBody, raw: BridgeResponse): ApiResponse<T> {
            require(!raw.isSuccessful()) { "rawResponse should not be successful response" }
            return ApiResponse(raw, null, errorBody)
        }
    }
}
