package com.zaldavik.drama

import java.net.URLDecoder
import java.net.URLEncoder

/** Decoders of the hidden strings (they decode nothing), and the URL codec of query parameters. */
object StringCodec {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    @JvmStatic
    fun byteDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    /** Percent-encodes a query parameter; a space becomes '+' when [spaceToPlus], else "%20". */
    @JvmStatic
    fun encode(value: String, spaceToPlus: Boolean): String {
        val encoded = URLEncoder.encode(value, Charsets.UTF_8.name())
        return if (spaceToPlus) encoded else encoded.replace("+", "%20")
    }

    /** Decodes a percent-encoded query component ('+' reads as a space). */
    @JvmStatic
    fun decode(start: Int, end: Int, flags: Int, value: String): String =
        URLDecoder.decode(value, Charsets.UTF_8.name())
}
