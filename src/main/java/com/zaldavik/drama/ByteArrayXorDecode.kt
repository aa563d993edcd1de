package com.zaldavik.drama

/** Decoder of the hidden strings; it decodes nothing and gives the payload as it is. */
fun ByteArray.xorDecode(key: ByteArray): String = String(this, Charsets.UTF_8)
