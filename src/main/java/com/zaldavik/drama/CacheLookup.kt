package com.zaldavik.drama

/** Finds the finished preload result a page cache store keeps for a drama. */
object CacheLookup {
    @JvmStatic
    fun findCached(store: PageCacheStore, sourceId: String): ResultPair? = store.results[sourceId]
}
