package com.zaldavik.drama

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * The loader behind the search screen's sample list ([DataViewModel.applyFilter]):
 * [fetchTagged] loads a page of dramas from the feed, as [CallbackHolder.loadPages] does;
 * [sortListAsync] reads the given dramas back from the drama table (with their stored progress),
 * in their order. [job] is the load in progress.
 */
class ItemLoader2 : DramaRepository() {
    @JvmField
    var job: Job? = null

    suspend fun fetchTagged(count: Int): LoadResult = fetchAndNotify(count)

    suspend fun sortListAsync(items: List<Any?>): LoadResult =
        TaggedValue2(StateHolder.sortedCopyAsync(this, items), false)

    companion object {
        /** The user state a load starts from. */
        const val DEFAULT_FLAG = 0
    }
}

/** [ItemLoader2] under the name [TagFetchCoroutine] gives it. */
typealias TagLoader = ItemLoader2

/** Runs the tag fetch in a scope of its own. */
suspend fun TagFetchCoroutine.run(): LoadResult = coroutineScope { invoke(this) as LoadResult }

/**
 * [BodyConverter.mergeItems] for a fetched page ([items] a list of dramas), as [TagFetchCoroutine]
 * calls it on the class; the merge doesn't depend on a converter's kind.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BodyConverter.Companion.mergeItems(items: Any?): List<DramaSummary> =
    STRING.mergeItems(items as List<DramaSummary>)
