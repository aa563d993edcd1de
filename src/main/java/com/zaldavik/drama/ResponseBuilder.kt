package com.zaldavik.drama

/**
 * Builds a [BridgeResponse], empty or starting from a copy of a response: set what changes, then
 * [build]. [handshake] and the two times are kept for the call that reads them; the response holds
 * none.
 */
class ResponseBuilder() {
    var request: Request? = null
    var code: Int = -1
    var message: String? = null
    @JvmField
    var headers: HeaderBuilder = HeaderBuilder(1)
    var body: ResponseBody? = null
    var handshake: SessionHandshake? = null
    var sentRequestAtMillis: Long = 0L
    var receivedResponseAtMillis: Long = 0L

    constructor(response: BridgeResponse) : this() {
        request = response.request
        code = response.code
        message = response.message
        headers = response.headers.newBuilder()
        body = response.body
    }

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
