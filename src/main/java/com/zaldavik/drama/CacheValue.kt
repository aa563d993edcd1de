package com.zaldavik.drama

import android.graphics.Bitmap

/** An entry of the sized image memory cache: the bitmap, its extras and its size in bytes. */
class CacheValue(
    @JvmField val bitmap: Bitmap,
    @JvmField val map: Map<String, Any>?,
    @JvmField val size: Int,
)
