package com.zaldavik.drama

/** A cached drama whose JOWO drama info was read already ([DramaSummary.getCachedDramaInfo]); the page cache's sweep looks at those. */
val DramaSummary.isInitialized: Boolean
    get() = cachedDramaInfo != null

/**
 * The preload step of a drama of the record source ([RemoteFetcher2.dispatchTask]): its player fetches the episodes
 * itself when the page opens, so there is nothing to fetch ahead and the drama counts as loaded in [store].
 */
fun handleMobonRequest(summary: DramaSummary, store: PageCacheStore, key: String) {
    store.updateStatus(key, summary, LoadStatus.LOADED)
}
