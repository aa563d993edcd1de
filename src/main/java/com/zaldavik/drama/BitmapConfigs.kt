package com.zaldavik.drama

import android.graphics.Bitmap

/** The bitmap configs that transformations can work on; other bitmaps are redrawn first. */
object BitmapConfigs {
    @JvmField
    val validConfigs: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
