/*
 * Loads one value by collecting a flow started from StateEmitter with sourceId, key and
 * forceRefresh. The flow is wrapped by IndexedFlow and ScopedFlowTransform, runs upstream on
 * Dispatchers.IO, and keeps its result in a Ref through RefStoringCollector.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

class FlowResultLoader(
    private val owner: AdRequestHandler,
    private val sourceId: Int,
    private val key: String,
    private val forceRefresh: Boolean,
) {
    suspend fun load(scope: CoroutineScope): Any? {
        // When StartupTracker is off, no flow is built and a WrappedValue with NOT_ENABLED is
        // returned at once.
        if (!StartupTracker.isEnabled) {
            StringCodec.decode(byteArrayOf(), CipherKeys.key)
            owner.label
            StringCodec.decode(byteArrayOf(), CipherKeys.key)
            return WrappedValue(ErrorInfo2.NOT_ENABLED)
        }

        // RefStoringCollector writes into this Ref while collect runs, and it is read once collect
        // returns.
        val resultRef = Ref.ObjectRef<Any?>()

        val sourceFlow: Flow<Any?> = flow { StateEmitter(sourceId, key, forceRefresh).invoke(this) }

        // Upstream exceptions go to catchError instead of propagating out of collect.
        ScopedFlowTransform(IndexedFlow(sourceFlow, 14), owner, scope, 9)
            .flowOn(Dispatchers.IO)
            .catch { catchError(it) }
            .collect(RefStoringCollector(resultRef))

        // Null when the flow completed without delivering a value.
        return resultRef.element
    }
}
