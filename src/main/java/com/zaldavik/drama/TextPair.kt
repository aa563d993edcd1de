/*
 * Pairs a key with a value; toString joins decoded labels, prefix, key and value, then a closing
 * parenthesis.
 */
package com.zaldavik.drama

data class TextPair(val key: String, val value: String) {
    val prefix: String = ""
    override fun toString(): String =
        "${StringDecoder.decode(byteArrayOf(), DynamicKeyCache.key)}$prefix" +
            "${StringDecoder.decode(byteArrayOf(), DynamicKeyCache.key)}$key" +
            "${StringDecoder.decode(byteArrayOf(), DynamicKeyCache.key)}$value)"
}
