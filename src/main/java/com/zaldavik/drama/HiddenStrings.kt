package com.zaldavik.drama

// Decoders of the hidden strings, as the code calls them without a holder: they decode nothing
// and give the payload as it is.

fun xorDecode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

fun decodeString(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

fun just(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

fun stringFromBytes2(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

fun ByteArray.xor(key: ByteArray): String = String(this, Charsets.UTF_8)

fun ByteArray.decodeWithKey(key: ByteArray): String = String(this, Charsets.UTF_8)
