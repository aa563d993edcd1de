package com.zaldavik.drama

import androidx.collection.LruCache

class CacheEntryLruCache(
    maxSize: Int,
    val owner: BannerAdHandler,
) : LruCache<ResponseHolder, CacheValue>(maxSize) {
    override fun sizeOf(
        key: ResponseHolder,
        value: CacheValue,
    ): Int = value.third

    override fun entryRemoved(
        evicted: Boolean,
        key: ResponseHolder,
        oldValue: CacheValue,
        newValue: CacheValue?,
    ) {
        (owner.primary as EvictedEntrySink).emit(key, oldValue.first, oldValue.second, oldValue.third)
    }
}
