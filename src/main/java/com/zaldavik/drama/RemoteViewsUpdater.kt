/*
 * Fills a widget's RemoteViews with a DramaSummary's title, episode, cover, progress times and
 * progress bar, and keeps per-item cache state in shared singleton fields. When the summary's
 * sourceId differs from cachedKey, it clears the cached bitmaps and cancels both jobs before
 * rendering. The cover bitmap comes from the caller's getPreviewBitmap callback.
 */
package com.zaldavik.drama

import android.graphics.Bitmap
import android.widget.RemoteViews

import kotlinx.coroutines.Job

object RemoteViewsUpdater {

    /**
     * Marks which item the cached bitmaps and jobs belong to.
     */
    var cachedKey: String = ""
    var cachedPreview: Bitmap? = null
    var cachedBitmap: Bitmap? = null
    /**
     * updateViews never starts these jobs. It only cancels and clears them when the item changes.
     */
    var loadJob: Job? = null
    var refreshJob: Job? = null

    fun updateViews(
        views: RemoteViews,
        summary: DramaSummary,
        getPreviewBitmap: (coverUrl: String, fallbackCover: String) -> Bitmap?
    ) {
        // A different item drops everything cached for the previous one.
        if (cachedKey != summary.sourceId) {
            cachedPreview = null
            cachedBitmap = null
            // The jobs are cancelled first, because once the fields are nulled they can no longer
            // be reached from here.
            loadJob?.cancel()
            refreshJob?.cancel()
            loadJob = null
            refreshJob = null
            cachedKey = summary.sourceId
        }

        views.setTextViewText(
            R.id.excluviva,
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + summary.resolveTitle()
        )
        views.setTextViewText(
            R.id.inducipl,
            AppContextProvider.getFormattedString(R.string.embeztrap) +
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) +
                summary.currentEpisode
        )

        val coverUrl = summary.resolveCover()
        // The callback gets the resolved cover and summary.coverUrl as a fallback. A null result
        // skips setting any image.
        val bitmapToSet = getPreviewBitmap(coverUrl, summary.coverUrl)
        if (bitmapToSet != null) {
            views.setImageViewBitmap(R.id.relaccum, bitmapToSet)
        }

        views.setTextViewText(
            R.id.impien,
            AppContextProvider.formatDuration(summary.progress)
        )
        // status is formatted as a duration, which matches its use as the bar maximum below.
        views.setTextViewText(
            R.id.inceetc,
            AppContextProvider.formatDuration(summary.status)
        )
        // setProgressBar takes max before progress, so status 600 with progress 150 fills a
        // quarter of the bar. Passing false keeps the bar determinate.
        views.setProgressBar(
            R.id.fasciitud,
            summary.status,
            summary.progress,
            false
        )
    }
}
