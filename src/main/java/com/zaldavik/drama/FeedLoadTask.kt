package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * One load of the home feed [feed] ([refresh]: from its first page): the named first page goes to
 * [onNamedItems] (as [NamedItems]), the first page's chunks of dramas to [onChunk], the later ones to
 * [onMoreChunk], and the merged page with its "more" flag to [onResult].
 */
class FeedLoadTask(
    private val refresh: Boolean,
    private val feed: FeedViewModel,
    private val onResult: (Any?) -> Any?,
    private val onChunk: (Any?) -> Any?,
    private val onNamedItems: ((Any?) -> Any?)?,
    private val onMoreChunk: (Any?) -> Any? = onChunk
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val queue = FeedViewModel.loadPage(
            feed,
            refresh,
            { chunk -> onChunk(chunk) },
            { first -> onNamedItems?.invoke(first?.let { NamedItems(it.title.orEmpty(), it.subtitle.orEmpty(), it.items) }) }
        ) ?: ArrayList()
        FeedViewModel.loadItems(feed, refresh, queue.toMutableList(), { chunk -> onMoreChunk(chunk) }, { result -> onResult(result) })
    }
}
