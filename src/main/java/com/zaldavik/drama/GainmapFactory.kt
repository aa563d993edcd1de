package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.Gainmap
import androidx.annotation.RequiresApi

/** Builds gainmaps (API 34 and later). */
object GainmapFactory {
    @RequiresApi(34)
    @JvmStatic
    fun wrap(contents: Bitmap): Gainmap = Gainmap(contents)
}
