package com.zaldavik.drama

import kotlin.concurrent.read

/** Releases what a screen's preload store ([PageCacheStore]) holds when the screen's view goes away. */
object Notifier {
    @JvmStatic
    fun release(store: PageCacheStore) {
        val keys = HashSet<String>()
        keys += store.cache.keys
        keys += store.pending.keys
        keys += store.queued.keys
        keys += store.active.keys
        keys += store.statuses.keys
        keys += store.rwLock.read { store.entries.keys.toList() }
        keys.forEach(store::forget)
    }
}
