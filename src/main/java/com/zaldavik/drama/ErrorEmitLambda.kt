/*
 * Reports a failure to the held ReferrerHandler, wrapping a message from StringDecoder.xorDecode
 * over a byte array and ByteKeys.key in a PlayError with code -1.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ErrorEmitLambda(
    val callback: ReferrerHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = byteArrayOf()
        val key = ByteKeys.key
        val decodedMessage = StringDecoder.xorDecode(bytes, key)
        
        val error = PlayError(-1, decodedMessage)
        this.callback.onFailure(error)
    }
}
