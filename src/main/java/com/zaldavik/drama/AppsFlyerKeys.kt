package com.zaldavik.drama

/** Key of the hidden attribution strings (a one-byte placeholder); the app id is itself hidden. */
object AppsFlyerKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmStatic
    fun appId(): String = StringDecoder.decode(byteArrayOf(), key)
}
