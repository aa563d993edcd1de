package com.zaldavik.drama

import android.graphics.Bitmap

/** Second-level image cache: takes the bitmaps the sized memory cache can't hold or evicts. */
interface BitmapPool2 {
    fun put(key: ExtrasKey, bitmap: Bitmap, extras: Map<String, Any>?, size: Int)
}
