/*
 * Loads the search result for one key by collecting a callback flow driven by SearchProducer. Each
 * emitted value goes to the repository through ListEmitter on the IO dispatcher. The collector and
 * the completion handler both get the shared Ref, whose final element is returned.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.callbackFlow

class ResultLoader(private val source: FeedRepository, private val key: String) {
    suspend fun load(): LoadResult {
        val result = Ref.ObjectRef<Any?>()
        // The Ref starts as a no-result wrapper, so load returns it if nothing replaces it.
        var computedVal: LoadResult = WrappedValue(ErrorInfo2.NO_RESULT)
        result.element = computedVal
        // A disabled repository yields an empty result without loading
        if (source.disabled) {
            return TaggedValue2(emptyList<Any?>(), false)
        }
        
        val flow = callbackFlow { with(SearchProducer(source, key)) { produce() } }
        val emitter = ListEmitter()
        val finalFlow = flow.onEach { 
            emitter.emit(it)
        }.flowOn(Dispatchers.IO).catch(
            FlowErrorHandler(key, source, null, 1)
        ).onCompletion(
            FlowErrorHandler2(result, key, source)
        )
        
        // collect suspends until the flow finishes, so the next line reads the last value stored.
        finalFlow.collect(RefSetterCollector(result))
        return result.element as LoadResult
    }
}

/** The search result of [key] from the ShortPlay SDK ([ResultLoader]). */
suspend fun resolveFlow(source: FeedRepository, key: String): LoadResult = ResultLoader(source, key).load()
