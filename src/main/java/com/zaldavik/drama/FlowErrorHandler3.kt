/*
 * Handles an error by decoding three byte arrays with ByteKeys.key and turning the error into
 * text, keeping none of the results.
 */
package com.zaldavik.drama

class FlowErrorHandler3(
    private val tag: String,
    private val variant: Int
) {
    suspend fun handle(ex: Throwable) {
        // Message strings are decoded but not logged
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        ex.toString()
    }
}
