package com.zaldavik.drama

/** The suffix of a hidden preference key (ConfigValueProvider kind 5): hidden like the key. */
object KeySuffix {
    @JvmStatic
    fun value(): String = StringDecoder.decode(byteArrayOf(), ByteKeys.KEY)
}
