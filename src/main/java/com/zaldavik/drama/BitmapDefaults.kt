package com.zaldavik.drama

import android.graphics.Bitmap

/** Bitmap settings an image request uses unless it sets its own. */
object BitmapDefaults {
    @JvmField
    val defaultConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
}
