/*
 * Returns null when no drama info is cached. Otherwise it collects a producer's callbackFlow and
 * returns what the collector left in the shared Ref, which is null if nothing was set.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.callbackFlow

class LoadDramaInfoCoroutine(
    private val repository: IndexedEntry,
    private val sink: ResultSink
) {
    suspend operator fun invoke(): Any? {
        val cached = repository.value.getCachedDramaInfo() ?: return null
        val result = Ref.ObjectRef<Any?>()
        callbackFlow { DramaDetailProducer(cached, repository, sink).produce(this) }.collect(ResultCollector(result))
        return result.element
    }
}
