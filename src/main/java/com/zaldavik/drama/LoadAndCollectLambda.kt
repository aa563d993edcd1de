/*
 * Submits one request built from ratio and key to the drama service on the IO dispatcher and waits
 * for the first outcome. Afterwards it only evaluates logging arguments; the outcome is neither
 * returned nor stored.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class LoadAndCollectLambda(
    private val key: String,
    private val ratio: Float
) {
    suspend fun run() {
        // The empty catch swallows upstream errors and completes the flow, so if nothing was
        // emitted first() throws NoSuchElementException out of run.
        val outcome = ServiceLocator.dramaService
            .submit(StringDecoder.decode(byteArrayOf(), RequestStringKey.bytes), Loader.buildRequest(ratio, key))
            .flowOn(Dispatchers.IO)
            .catch { }
            .first()

        // Debug log; only the argument evaluation is left in release builds.
        if (outcome is Outcome.Detail<*>) {
            val oc = ErrorReporter2
            StringDecoder.decode(byteArrayOf(), ProgressKeyBytes.KEY)
            oc.javaClass
        } else {
            val oc = ErrorReporter2
            StringDecoder.decode(byteArrayOf(), ProgressKeyBytes.KEY)
            oc.javaClass
        }
    }
}
