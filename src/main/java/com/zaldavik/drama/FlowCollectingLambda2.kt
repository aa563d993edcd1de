/*
 * Builds a flow that runs a RequestFlow for the repository and string, wraps it in IndexedFlow and
 * FeedResolveFlow, runs it on the IO dispatcher and sends errors to FlowErrorHandler. It then
 * returns the last value collected.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.collectFlow(
    c: FeedRepository,
    s: String
): Any? {
    val ref = Ref.ObjectRef<Any?>()
    flow<Any> { RequestFlow(c, s)(this) }
        .let { IndexedFlow(it, 9) }
        .let {
            FeedResolveFlow(it, c, s, this, 1)
        }
        .flowOn(Dispatchers.IO)
        .catch(
            FlowErrorHandler<Any?>(s, c, null, 2) as suspend FlowCollector<Any?>.(Throwable) -> Unit
        )
        .collect { value ->
            ref.element = value
        }
    // This is null when the flow emitted nothing, because each emission overwrites the reference.
    return ref.element
}
