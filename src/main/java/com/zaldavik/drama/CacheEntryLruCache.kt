/*
 * Bounds an LRU cache by total value size and sends each entry that leaves it to the owner's
 * primary pool.
 */
package com.zaldavik.drama

import androidx.collection.LruCache

class CacheEntryLruCache(
    maxSize: Int,
    val owner: BannerAdHandler,
) : LruCache<ExtrasKey, CacheValue>(maxSize) {
    override fun sizeOf(
        key: ExtrasKey,
        value: CacheValue,
    ): Int = value.size

    /**
     * The evicted flag is ignored, so replaced and explicitly removed entries are pooled just like
     * evicted ones.
     */
    override fun entryRemoved(
        evicted: Boolean,
        key: ExtrasKey,
        oldValue: CacheValue,
        newValue: CacheValue?,
    ) {
        (owner.primary as BitmapPool2).put(key, oldValue.bitmap, oldValue.map, oldValue.size)
    }
}
