package com.zaldavik.drama;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * The image loader's in-memory bitmap cache ({@link BitmapMemoryCache}) under the name ViewDelegate gives its put,
 * {@link #set}. ViewDelegate's kind 6 is the cache used when no memory cache is configured: what is put goes
 * straight to the bitmap pool, a lookup finds nothing, and there is nothing to trim.
 */
public interface MemoryCacheStore extends BitmapMemoryCache {
    void set(ExtrasKey extrasKey, Bitmap bitmap, Map map);

    @Override
    default void putBitmap(ExtrasKey key, Bitmap bitmap, Map<?, ?> extras) {
        set(key, bitmap, extras);
    }

    @Override
    default void trimMemory(int level) {
    }
}
