package com.zaldavik.drama

import android.graphics.Bitmap
import android.widget.RemoteViews

/** [RemoteViewsUpdater.updateViews] with a two-argument function object as the preview loader. */
fun RemoteViewsUpdater.updateViews(views: RemoteViews, summary: DramaSummary, getPreviewBitmap: SwitchFunction2) =
    updateViews(views, summary) { cover, fallback -> getPreviewBitmap(cover, fallback) as Bitmap? }
