/*
 * Builds a home-screen widget entry for one drama. fetchData turns a batch from SeedSampler into a
 * map, and requestData reads a JSON string from that map, fetches a summary on the IO dispatcher
 * and keeps it only if its language matches the current locale. The three binders then write the
 * title, the subtitle, a sized cover bitmap and fixed strings into RemoteViews. The session
 * counter in BackgroundSyncer is updated when no batch is produced and on release.
 */
package com.zaldavik.drama

import android.os.Build
import android.widget.RemoteViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository(
    callback: ItemCallback2,
    val session: CheckResult,
) : WidgetBase(callback) {

    /**
     * The middle three entries reuse the same layout.
     */
    override fun createAdapter(): LayoutIds {
        return LayoutIds(
            R.layout.convsna,
            R.layout.persoeake,
            R.layout.persoeake,
            R.layout.persoeake,
            R.layout.athitio
        )
    }

    override suspend fun fetchData(): HashMap<Any, Any>? {
        // A null batch, or one that converts to null, falls through to the counter update and
        // returns null.
        val loginData = SeedSampler().requestBatch()
        val dramaData = loginData?.let { AdWebBridge.toHashMap(it) }
        if (dramaData != null) {
            @Suppress("UNCHECKED_CAST")
            return dramaData as HashMap<Any, Any>
        }

        // Only reached when no data was produced.
        BackgroundSyncer.updateCounter(session)
        return null
    }

    override suspend fun requestData(data: HashMap<Any, Any>?): WidgetData? {
        // Any failure while resolving the drama yields no widget data
        return runCatching {
            // A missing key gives null. A non-String value makes the cast throw, which runCatching
            // turns into null.
            val json = data?.get(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) as String?
            if (data != null && json != null) {
                val drama = withContext(Dispatchers.IO) {
                    DramaRepository.fetchSummary(json)
                }

                if (drama != null) {
                    // Its return value is unused; only the next check decides.
                    LocaleUtils.currentLanguage()
                    // A drama in a language other than the current one gives null.
                    if (LocaleUtils.isCurrentLanguage(drama.language)) {
                        // coverUrl serves as the id that bindImage passes to loadBitmap.
                        WidgetData(
                            id = drama.coverUrl,
                            image = drama.resolveCover(),
                            title = drama.resolveTitle(),
                            subtitle = drama.resolveDescription(),
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }.getOrNull()
    }

    override suspend fun bindView(views: RemoteViews, data: Any?) {
        // The cast throws unless the value came from requestData.
        val widgetData = data as WidgetData
        bindTexts(views, widgetData, DimensionUtils.dpToPx(59), DimensionUtils.dpToPx(88))
    }

    override suspend fun bindViewHolder(views: RemoteViews, data: Any?) {
        val widgetData = data as WidgetData
        // From Android 12 onward, the bitmap targets 140 by 280 dp; earlier versions use 128 by
        // 256.
        val (horizontalWidth, verticalWidth) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DimensionUtils.dpToPx(140) to DimensionUtils.dpToPx(280)
        } else {
            DimensionUtils.dpToPx(128) to DimensionUtils.dpToPx(256)
        }
        bindTexts(views, widgetData, horizontalWidth, verticalWidth)
    }

    override suspend fun updateView(views: RemoteViews, data: Any?) {
        // Uses a 48 dp square image and a different pair of strings from the other binders.
        bindInfoTexts(views, data as WidgetData)
    }

    private suspend fun bindTexts(views: RemoteViews, data: WidgetData, width: Int, height: Int) {
        bindImage(views, data, width, height)
        views.setTextViewText(R.id.visuateas, AppContextProvider.getFormattedString(R.string.haultio))
        views.setTextViewText(R.id.mushtylis, AppContextProvider.getFormattedString(R.string.landmchurn))
    }

    private suspend fun bindInfoTexts(views: RemoteViews, data: WidgetData) {
        val width = DimensionUtils.dpToPx(48)
        val height = DimensionUtils.dpToPx(48)
        bindImage(views, data, width, height)
        views.setTextViewText(R.id.visuateas, AppContextProvider.getFormattedString(R.string.infricia))
        views.setTextViewText(R.id.fasurit, AppContextProvider.getFormattedString(R.string.appldenot))
    }

    /**
     * This is shared by all three binders: the texts are set before the bitmap is loaded into
     * relaccum.
     */
    private suspend fun bindImage(views: RemoteViews, data: WidgetData, width: Int, height: Int) {
        views.setTextViewText(R.id.excluviva, data.title)
        views.setTextViewText(R.id.privaaus, data.subtitle)
        val bitmap = loadBitmap(data.id, data.image, width, height)
        views.setImageViewBitmap(R.id.relaccum, bitmap)
    }

    /**
     * Release updates the same counter as a fetch that produced no data.
     */
    override fun onRelease() {
        BackgroundSyncer.updateCounter(session)
    }
}
