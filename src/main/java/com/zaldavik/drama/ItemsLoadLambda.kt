/*
 * Runs one StateHolder.queryShortPlayBatch call for the given items on the IO dispatcher and
 * returns its result. It returns null for an empty list or an unsupported region.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class ItemsLoadLambda(
    private val repository: StateHolder,
    private val items: ArrayList<DramaSummary>,
) {
    suspend operator fun invoke(): CachedShortPlay? {
        if (items.isEmpty()) return null
        if (!SdkInitializer.isRegionSupported()) return null
        var cachedShortPlay: CachedShortPlay? = null

        // catch swallows any exception from the query, so a failure also returns null.
        flow {
            emit(repository.queryShortPlayBatch(items))
        }.onEach {
        }.flowOn(Dispatchers.IO).catch {
        }.collect {
            cachedShortPlay = it
        }
        return cachedShortPlay
    }
}
