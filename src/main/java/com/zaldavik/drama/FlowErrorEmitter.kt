/*
 * Turns an error caught in a flow into an Outcome.Failure emitted to the collector. The failure
 * carries the throwable's message and the code -1.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/** Emits a failure outcome for an error caught in a flow. */
class FlowErrorEmitter(val tag: String, val detail: String) {
    suspend fun emitError(collector: FlowCollector<Any>, e: Throwable) {
        StringCipher.decrypt(byteArrayOf(), ErrorKey.bytes)
        StringCipher.decrypt(byteArrayOf(), ErrorKey.bytes)
        StringCipher.decrypt(byteArrayOf(), ErrorKey.bytes)
        e.message
        StringCipher.decrypt(byteArrayOf(), ErrorKey.bytes)
        e.stackTraceToString()
        // A null message falls back to the decrypted default text; the failure code is always -1.
        collector.emit(Outcome.Failure(e.message ?: StringCipher.decrypt(byteArrayOf(), ErrorKey.bytes), -1))
    }
}
