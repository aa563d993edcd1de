package com.zaldavik.drama

/** The status of an HTTP response: its [value] and the [description] the server gave. */
class HttpStatus(@JvmField val value: Int, @JvmField val description: String) {
    override fun equals(other: Any?): Boolean = other is HttpStatus && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "$value $description"

    companion object {
        /** The registered statuses (RFC 9110 and others in common use) by their code. */
        @JvmField
        val byCode: Map<Int, HttpStatus> = listOf(
            100 to "Continue", 101 to "Switching Protocols", 102 to "Processing",
            200 to "OK", 201 to "Created", 202 to "Accepted", 203 to "Non-Authoritative Information",
            204 to "No Content", 205 to "Reset Content", 206 to "Partial Content", 207 to "Multi-Status",
            300 to "Multiple Choices", 301 to "Moved Permanently", 302 to "Found", 303 to "See Other",
            304 to "Not Modified", 305 to "Use Proxy", 307 to "Temporary Redirect", 308 to "Permanent Redirect",
            400 to "Bad Request", 401 to "Unauthorized", 402 to "Payment Required", 403 to "Forbidden",
            404 to "Not Found", 405 to "Method Not Allowed", 406 to "Not Acceptable",
            407 to "Proxy Authentication Required", 408 to "Request Timeout", 409 to "Conflict", 410 to "Gone",
            411 to "Length Required", 412 to "Precondition Failed", 413 to "Payload Too Large",
            414 to "Request-URI Too Long", 415 to "Unsupported Media Type", 416 to "Requested Range Not Satisfiable",
            417 to "Expectation Failed", 422 to "Unprocessable Entity", 423 to "Locked", 424 to "Failed Dependency",
            425 to "Too Early", 426 to "Upgrade Required", 429 to "Too Many Requests",
            431 to "Request Header Fields Too Large",
            500 to "Internal Server Error", 501 to "Not Implemented", 502 to "Bad Gateway",
            503 to "Service Unavailable", 504 to "Gateway Timeout", 505 to "HTTP Version Not Supported",
            506 to "Variant Also Negotiates", 507 to "Insufficient Storage",
        ).associate { (code, text) -> code to HttpStatus(code, text) }
    }
}
