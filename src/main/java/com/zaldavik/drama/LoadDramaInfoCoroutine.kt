package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.zZ5Z5

class LoadDramaInfoCoroutine(
    private val repository: IndexedEntry,
    private val sink: ResultSink
) {
    suspend fun load(): Any? {
        val cached = repository.value.getCachedDramaInfo() ?: return null
        val result = Ref.ObjectRef<Any?>()
        zZ5Z5(DramaDetailProducer(cached, repository, sink)).collect(ResultCollector5(result))
        return result.element
    }
}
