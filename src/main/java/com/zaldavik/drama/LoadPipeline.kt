/*
 * Builds a flow from SourceLambda and wraps it in IndexedFlow and ScopedFlowSource. It sends
 * errors to catchError, collects through ResultCollector into a shared reference, and returns that
 * reference's element, which is null if nothing was stored.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoadPipeline(private val scope: CoroutineScope) {
    suspend fun run(): Any? {
        val result = Ref.ObjectRef<Any?>()

        val flow = flow(SourceLambda(2, null))

        val indexed = IndexedFlow(flow, 8)

        val source = ScopedFlowSource(indexed, scope, 0)

        // flowOn moves only the stages above it to IO, so collection stays in the caller's
        // context.
        val flow1 = source.flowOn(Dispatchers.IO)
        val caught = flow1.catch { catchError(it) }

        // Collect results
        val collector = ResultCollector(result)
        caught.collect(collector)

        return result.element
    }
}
