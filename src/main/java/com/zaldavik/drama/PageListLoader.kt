/*
 * Fetches a page for a list through an ErrorFlowOwner, unless the region check fails or a load is
 * already running, and returns the result or a wrapped error as an untyped value.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.collections.emptyList

class PageListLoader(
    private val owner: ErrorFlowOwner,
    private val list: ArrayList<Any?>,
) {
    suspend fun load(): Any {
        // An unsupported region yields NOT_READY before any fetch.
        if (!SdkInitializer.isRegionSupported()) return WrappedValue(ErrorInfo2.NOT_READY)
        // While the owner is loading, an empty list tagged false is returned at once.
        if (owner.loading) return TaggedValue2(emptyList<Any?>(), false)
        var result: Any = WrappedValue(ErrorInfo2.NO_DATA)
        // The fetch runs on the IO dispatcher, and a thrown exception becomes NOT_READY in place
        // of the NO_DATA default.
        flow<Any> {
            emit(owner.fetch(list))
        }.onEach { }.flowOn(Dispatchers.IO).catch { emit(WrappedValue(ErrorInfo2.NOT_READY)) }.onCompletion { }.collect { result = it }
        return result
    }
}
