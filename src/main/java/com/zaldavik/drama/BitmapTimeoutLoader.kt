package com.zaldavik.drama

import android.graphics.Bitmap
import kotlinx.coroutines.withTimeout

/** 加载远程 bitmap，3s 超时，结果存入全局。 */
suspend fun bitmapTimeoutLoader(url: String,
                                backupUrl: String
) {
    val w = DimensionUtils.dpToPx(72) // 宽约 72dp
    val h = DimensionUtils.dpToPx(108) // 高约 108dp
    RemoteViewsUpdater.cachedBitmap = withTimeout(3000) {
        // 3 秒内未返回则抛 TimeoutCancellationException
        valueFetchTask(url, backupUrl, w, h)
    }
}
