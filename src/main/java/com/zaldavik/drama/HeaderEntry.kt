package com.zaldavik.drama

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** One HTTP/2 header line as HPACK codes it: name and value as bytes. */
class HeaderEntry(
    @JvmField val name: ByteString,
    @JvmField val value: ByteString
) {
    /** The size HPACK counts for a table entry: both lengths and 32 bytes more. */
    @JvmField
    val size = 32 + name.size + value.size

    constructor(name: String, value: String) : this(name.encodeUtf8(), value.encodeUtf8())

    constructor(name: ByteString, value: String) : this(name, value.encodeUtf8())

    override fun equals(other: Any?): Boolean = other is HeaderEntry && other.name == name && other.value == value

    override fun hashCode(): Int = 31 * name.hashCode() + value.hashCode()

    override fun toString(): String = "${name.utf8()}: ${value.utf8()}"

    companion object {
        /** Names starting with ':' are pseudo-headers. */
        @JvmField val PSEUDO_PREFIX: ByteString = ":".encodeUtf8()
        @JvmField val RESPONSE_STATUS: ByteString = ":status".encodeUtf8()
        @JvmField val TARGET_METHOD: ByteString = ":method".encodeUtf8()
        @JvmField val TARGET_PATH: ByteString = ":path".encodeUtf8()
        @JvmField val TARGET_SCHEME: ByteString = ":scheme".encodeUtf8()
        @JvmField val TARGET_HOST: ByteString = ":authority".encodeUtf8()
    }
}
