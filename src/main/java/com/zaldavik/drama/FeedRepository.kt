package com.zaldavik.drama

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * The paging state of one feed or search list: the next page to ask for, the ids already shown,
 * whether the last page was reached, and the load running for it. Its fetch functions load the
 * next page of the two feeds.
 */
class FeedRepository {
    /** The next page to load, from 1. */
    @JvmField
    var page: Int = 1

    /** Ids of the plays already delivered, so that a later page doesn't repeat them. */
    @JvmField
    val loadedIds: ArrayList<Long> = ArrayList()

    @JvmField
    var reachedEnd: Boolean = false

    /** Pages asked for since the last reset. */
    @JvmField
    var requestCount: Int = 0

    var loadJob: Job? = null

    var lastQuery: String? = null

    /** No more pages to load. */
    var disabled: Boolean
        get() = reachedEnd
        set(value) {
            reachedEnd = value
        }

    val hasCache: Boolean
        get() = reachedEnd

    val pageIndex: Int
        get() = page

    val currentPage: Int
        get() = page

    val nextPageKey: Int
        get() = page

    val pageNumber: Int
        get() = page

    val pageCount: Int
        get() = requestCount

    val pageSize: Int
        get() = PAGE_SIZE

    var searchJob: Job?
        get() = loadJob
        set(value) {
            loadJob = value
        }

    /** Starts over from the first page when [reset] (a new query or a refresh). */
    fun resetPaging(reset: Boolean) {
        if (reset) {
            page = 1
            loadedIds.clear()
            reachedEnd = false
            requestCount = 0
        }
    }

    fun setSearching(reset: Boolean) = resetPaging(reset)

    /** Takes a loaded page of [records] and moves on to the next page; null when the page was empty. */
    fun refreshItems(records: List<Any?>): List<Any?>? {
        if (records.isEmpty()) return null
        page++
        return records
    }

    suspend fun fetchCombinedFeedPage(type: String): LoadResult =
        coroutineScope { collectFlow(this@FeedRepository, type) } as LoadResult

    suspend fun fetchFreeDramasPage(type: String): LoadResult =
        coroutineScope { resolveFlowLambda(this@FeedRepository, type) } as LoadResult

    suspend fun fetchFor(query: String): Any = fetchFlow(query).first()

    companion object {
        const val PAGE_SIZE = 30
    }
}
