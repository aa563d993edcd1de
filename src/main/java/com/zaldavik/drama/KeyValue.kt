/*
 * Pairs a non-null key with a nullable value; toString places both between StringDecoder outputs.
 */
package com.zaldavik.drama

data class KeyValue(
    val key: String,
    val value: String?
) {
    override fun toString(): String {
        return "${StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)}$key${StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)}$value)"
    }
}
