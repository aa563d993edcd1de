package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.z2z5Z

class BitmapTimeoutLoader2(
    private val imageUrl: String,
    private val pageUrl: String
) {
    suspend fun load() {
        val width = DimensionUtils.dpToPx(48)
        val height = DimensionUtils.dpToPx(48)
        val bitmap = z2z5Z(3000L, ValueFetchTask(imageUrl, pageUrl, width, height))
        RemoteViewsUpdater.cachedMainPush2Image = bitmap as Bitmap?
    }
}
