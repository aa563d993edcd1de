/*
 * Loads the list for one key from a FeedRepository on each call and returns either that result or
 * a wrapped error as an untyped value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.collections.emptyList

class KeyedListLoader(
    private val repository: FeedRepository,
    private val key: String,
) {
    suspend fun load(): Any {
        var result: Any = WrappedValue(ErrorInfo2.NO_DATA)
        // When the repository reports a cache, no fetch happens and an empty list tagged false is
        // returned.
        if (repository.hasCache) return TaggedValue2(emptyList<Any?>(), false)
        // The fetch runs on the IO dispatcher, a thrown exception is turned into a NOT_READY
        // error, and whatever is collected replaces the NO_DATA default.
        flow<Any> {
            emit(repository.fetchFor(key))
        }.onEach { }.flowOn(Dispatchers.IO).catch { emit(WrappedValue(ErrorInfo2.NOT_READY)) }.onCompletion { }.collect { result = it }
        return result
    }
}
