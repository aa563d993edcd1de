package com.zaldavik.drama

/** Key handed to the string decoders with the hidden strings (EventDispatcher2's permission answer); a one-byte placeholder. */
object SecondaryKeyArrays {
    @JvmField
    val key = byteArrayOf(0)
}
