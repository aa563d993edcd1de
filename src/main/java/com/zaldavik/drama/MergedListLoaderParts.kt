package com.zaldavik.drama

// The three steps mergedListLoader (MergedListLoader.kt) runs and no file declares. GUESS (nothing calls the loader):
// "timed" ids are the feed's cached selection of the day (FeedViewModel.items, stored under its cache key), the rest
// is what remains.

/** The dramas of the source list that may be shown ([DramaListUtils.prepare]). */
fun loadSourceList(sourceList: MutableList<DramaSummary>): List<DramaSummary> = DramaListUtils.prepare(sourceList)

/** The dramas of [items] that the feed's cached selection names, in its order; null when none is. */
fun collectTimedIds(items: List<DramaSummary>, feed: FeedViewModel): List<DramaSummary>? =
    feed.items.mapNotNull { id -> items.firstOrNull { it.sourceId == id } }.ifEmpty { null }

/** The dramas of [items] that the feed's cached selection does not name; null when none is left. */
fun collectRemaining(items: List<DramaSummary>, feed: FeedViewModel): List<DramaSummary>? =
    items.filter { it.sourceId !in feed.items }.ifEmpty { null }
