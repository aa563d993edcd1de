/*
 * Supplies data and drawing for a RemoteViews-based widget through WidgetBase overrides. fetchData
 * samples a SeedSampler and packs four of its fields into a map. requestData reads four string
 * values back out of such a map, loads a summary from DramaRepository and builds a WidgetItem.
 * Three bind overrides then draw that item at three thumbnail sizes, each setting the same title,
 * subtitle and image views. Settings3.third is reset to 0 on release and whenever fetchData yields
 * nothing.
 */
package com.zaldavik.drama

import android.os.Build
import android.widget.RemoteViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class WidgetRenderer(
    itemCallback: ItemCallback2
) : WidgetBase(itemCallback) {

    /**
     * The second, third and fourth slots share one layout, so editing that layout changes all
     * three.
     */
    override fun createAdapter(): LayoutIds {
        return LayoutIds(
            R.layout.combrac,
            R.layout.virtuatter,
            R.layout.virtuatter,
            R.layout.virtuatter,
            R.layout.ficamaze
        )
    }

    override fun onRelease() {
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        Settings3.third = 0
    }

    /**
     * Returns null when StartupTracker is disabled or sampling yields nothing; only a non-null
     * sample produces a map.
     */
    override suspend fun fetchData(): HashMap<Any, Any>? {
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        val seedSampler = SeedSampler()
        val result = if (!StartupTracker.isEnabled) {
            Logger2.log(StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY))
            StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
            null
        } else {
            // catch swallows any exception from sample(), so the flow completes empty and
            // firstOrNull gives null instead of throwing.
            flow { emit(seedSampler.sample()) }
                .catch { }
                .firstOrNull()
        }

        if (result != null) {
            StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
            StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
            StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
            StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
            // The map is built with nullable values and then cast unchecked to non-null values, so
            // a null field from the sample still ends up in the map.
            @Suppress("UNCHECKED_CAST")
            return hashMapOf<Any, Any?>(
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY) to result.track,
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY) to result.id,
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY) to result.isFirstFetch,
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY) to result.poolSize
            ) as HashMap<Any, Any>
        }
        // Reached only on the null path; clears Settings3.third as onRelease does.
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
        Settings3.third = 0
        return null
    }

    /**
     * runCatching is inline, so each return null inside it returns from requestData directly; any
     * thrown exception becomes null through getOrNull.
     */
    override suspend fun requestData(extras: HashMap<Any, Any>?): WidgetItem? {
        return runCatching {
            if (extras == null) return null

            // Each of the four values must be a String; a missing key or another type makes as?
            // yield null and the method return null.
            val poolKey = extras[StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)] as? String ?: return null
            val observerId = extras[StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)] as? String ?: return null
            val token = extras[StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)] as? String ?: return null
            val extraKey = extras[StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)] as? String ?: return null

            // The repository call runs on the IO dispatcher; a null summary ends with null.
            val summary = withContext(Dispatchers.IO) {
                DramaRepository.fetchSummary(poolKey)
            } ?: return null

            CurrentUserId.currentLanguage()
            // Items whose summary language is not the current one are dropped.
            if (!CurrentUserId.isCurrentLanguage(summary.language)) {
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
                StringDecoder.decodeString(byteArrayOf(), DecoderKey.KEY)
                return null
            }

            // Blank strings pass the as? checks above, so they are rejected here, after the
            // repository fetch has already run.
            if (token.isBlank() || extraKey.isBlank()) return null

            val coverUrl = summary.resolveCover()
            WidgetItem(
                id = observerId,
                imageUrl = coverUrl,
                title = token,
                subtitle = extraKey
            )
        }.getOrNull()
    }

    /**
     * The cast throws if data is null or not a WidgetItem; draws the 48 by 48 variant.
     */
    override suspend fun updateView(
        views: RemoteViews,
        data: Any?
    ) {
        data as WidgetItem
        renderSmallIcon(views, data)
    }

    /**
     * Same cast rule; draws the tall variant.
     */
    override suspend fun bindViewHolder(
        views: RemoteViews,
        data: Any?
    ) {
        renderLargeIcon(views, data as WidgetItem)
    }

    /**
     * Same cast rule; draws the 59 by 88 banner variant.
     */
    override suspend fun bindView(
        views: RemoteViews,
        data: Any?
    ) {
        data as WidgetItem
        renderBannerImage(views, data)
    }

    suspend fun renderLargeIcon(views: RemoteViews, item: WidgetItem) {
        views.setTextViewText(R.id.excluviva, item.title)
        views.setTextViewText(R.id.privaaus, item.subtitle)
        views.setTextViewText(R.id.fasurit, AppContextProvider.getString(R.string.landmchurn))

        // On API 31 and above the size is 140 by 280 before conversion, otherwise 128 by 256; both
        // keep a 1:2 width-to-height ratio.
        val isSnow = (Build.VERSION.SDK_INT >= 31)
        val thumbW = DimensionUtils.toPx(if (isSnow) 140 else 128)
        val thumbH = DimensionUtils.toPx(if (isSnow) 280 else 256)
        val bitmap = loadBitmap(item.id, item.imageUrl, thumbW, thumbH)
        views.setImageViewBitmap(R.id.relaccum, bitmap)
    }

    suspend fun renderBannerImage(views: RemoteViews, item: WidgetItem) {
        views.setTextViewText(R.id.excluviva, item.title)
        views.setTextViewText(R.id.privaaus, item.subtitle)
        // Here the label goes to mushtylis, whereas the large and small variants write it to
        // fasurit.
        views.setTextViewText(R.id.mushtylis, AppContextProvider.getString(R.string.landmchurn))

        val thumbW = DimensionUtils.toPx(59)
        val thumbH = DimensionUtils.toPx(88)
        val bitmap = loadBitmap(item.id, item.imageUrl, thumbW, thumbH)
        views.setImageViewBitmap(R.id.relaccum, bitmap)
    }

    suspend fun renderSmallIcon(views: RemoteViews, item: WidgetItem) {
        views.setTextViewText(R.id.excluviva, item.title)
        views.setTextViewText(R.id.privaaus, item.subtitle)
        // Uses a different string resource than the large and banner variants.
        views.setTextViewText(R.id.fasurit, AppContextProvider.getString(R.string.appldenot))

        val thumbW = DimensionUtils.toPx(48)
        val thumbH = DimensionUtils.toPx(48)
        val bitmap = loadBitmap(item.id, item.imageUrl, thumbW, thumbH)
        views.setImageViewBitmap(R.id.relaccum, bitmap)
    }

}
