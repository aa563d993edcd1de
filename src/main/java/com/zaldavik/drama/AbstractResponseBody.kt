package com.zaldavik.drama

/**
 * The content of an outgoing request as the HTTP client sends it: its media type and length
 * (null when unknown). Subclasses hold the bytes, a stream or nothing.
 */
abstract class AbstractResponseBody {
    open val contentType: MediaType?
        get() = null

    open val contentLength: Long?
        get() = null
}
