package com.zaldavik.drama

/**
 * Builds a [BridgeResponse], starting from a copy of [response]: set what changes, then [build].
 * [handshake] and the two times are kept for the call that reads them; the response holds none.
 */
class ResponseBuilder(response: BridgeResponse) {
    var request: Request? = response.request
    var code: Int = response.code
    var message: String? = response.message
    @JvmField
    var headers: HeaderBuilder = response.headers.newBuilder()
    var body: ResponseBody? = response.body
    var handshake: SessionHandshake? = null
    var sentRequestAtMillis: Long = 0L
    var receivedResponseAtMillis: Long = 0L

    fun build(): BridgeResponse {
        check(code >= 0) { "code < 0: $code" }
        return BridgeResponse(
            checkNotNull(request) { "request == null" },
            code,
            checkNotNull(message) { "message == null" },
            headers.build(),
            body,
        )
    }
}
