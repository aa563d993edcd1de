package com.zaldavik.drama

/** The protocol version of an HTTP response ([ErrorDetail.mode]); the app's client speaks HTTP/1.1 ([DEFAULT]). */
class ResponseMode(@JvmField val name: String, @JvmField val major: Int, @JvmField val minor: Int) {
    override fun toString(): String = "$name/$major.$minor"

    companion object {
        @JvmField
        val DEFAULT = ResponseMode("HTTP", 1, 1)
    }
}
