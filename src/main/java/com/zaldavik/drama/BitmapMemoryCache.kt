package com.zaldavik.drama

import android.graphics.Bitmap

/** The image loader's in-memory cache of decoded bitmaps, keyed by request. */
internal interface BitmapMemoryCache {
    fun putBitmap(key: ExtrasKey, bitmap: Bitmap, extras: Map<*, *>)

    fun get(key: ExtrasKey): ResponseResult?

    /** Frees memory as the system asks ([android.content.ComponentCallbacks2] levels). */
    fun trimMemory(level: Int)
}
