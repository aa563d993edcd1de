package com.zaldavik.drama

/** A service call whose response status was not 2xx; [response] holds the unread error body. */
class HttpStatusException(@Transient @JvmField val response: ApiResponse<*>?) :
    RuntimeException(if (response == null) "HTTP error" else "HTTP ${response.raw.code} ${response.raw.message}") {
    @JvmField val code: Int = response?.raw?.code ?: 0
}
