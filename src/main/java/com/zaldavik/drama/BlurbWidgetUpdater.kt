/*
 * Drives a home-screen widget that shows a random blurb about a drama together with how many
 * episodes are left. fetchData asks SeedSampler.syncAll for a pair and turns it into a parameter
 * map of the same type requestData accepts. requestData pulls a title and a category name out of
 * that map, loads the drama summary off the main thread, and builds a WidgetContent. The three
 * bind methods then share renderContent and differ only in the pixel size of the cover image.
 */
package com.zaldavik.drama

import android.os.Build
import android.widget.RemoteViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurbWidgetUpdater(callback: ItemCallback2) : WidgetBase(callback) {
    companion object {
        /**
         * Each list holds five format strings, and every one of them takes the drama title as its
         * argument.
         */
        private val phrasesForCategory0 = listOf(R.string.extfenc, R.string.coupdscap, R.string.circlien, R.string.coutram, R.string.reguhuddl)
        private val phrasesForCategory1 = listOf(R.string.hurlul, R.string.consetrato, R.string.conditio, R.string.conceresor, R.string.excncer)
        private val phrasesForCategory2 = listOf(R.string.auditisrup, R.string.blanktiv, R.string.predequen, R.string.expontiv, R.string.bandcke)
        private val phrasesForCategory3 = listOf(R.string.inaedi, R.string.surguate, R.string.flickigenc, R.string.allulato, R.string.sheitio)

        /**
         * The when has no else branch, so these four cases cover every Category value, and the
         * phrase is picked uniformly at random from that category's list.
         */
        fun pickRandomPhrase(category: Category, title: String): String {
            val list = when (category) {
                Category.HIGH -> phrasesForCategory0
                Category.MEDIUM -> phrasesForCategory1
                Category.LOW -> phrasesForCategory2
                Category.NONE -> phrasesForCategory3
            }
            val resId = list.random()
            return AppContextProvider.getFormattedString(resId, title)
        }
    }
    /**
     * There are five layout ids, and the middle three all point to the same layout.
     */
    override fun createAdapter(): LayoutIds {
        return LayoutIds(
            R.layout.heigsobe,
            R.layout.taguste,
            R.layout.taguste,
            R.layout.taguste,
            R.layout.bunenta,
        )
    }

    /**
     * When syncAll returns null, Settings3.first is set to 3 and the result is null. Otherwise the
     * pair's first element becomes a mutable map, and the name of its second element is added
     * under one more key.
     */
    override suspend fun fetchData(): HashMap<Any, Any>? {
        val bs = byteArrayOf()
        val key = ByteKeys.key
        StringDecoder.xorDecode(bs, key)
        StringDecoder.xorDecode(byteArrayOf(), key)
        StringDecoder.xorDecode(byteArrayOf(), key)
        val sampler = SeedSampler()
        val result = sampler.syncAll()
        if (result != null) {
            StringDecoder.xorDecode(bs, key)
            StringDecoder.xorDecode(byteArrayOf(), key)
            StringDecoder.xorDecode(byteArrayOf(), key)
            @Suppress("UNCHECKED_CAST")
            val params = AdWebBridge.toHashMap(result.first) as HashMap<Any, Any>
            params[StringDecoder.xorDecode(byteArrayOf(), key)] = result.second.name
            return params
        }
        StringDecoder.xorDecode(bs, key)
        StringDecoder.xorDecode(byteArrayOf(), key)
        StringDecoder.xorDecode(byteArrayOf(), key)
        Settings3.first = 3
        return null
    }

    /**
     * Each failure gives null: no params, a missing title or category, a category name that is not
     * valid, no summary, or a language other than the current one. Catching Throwable also turns
     * Category.valueOf's IllegalArgumentException and any failed cast into null.
     */
    override suspend fun requestData(params: HashMap<Any, Any>?): WidgetContent? {
        return try {
            val data = params ?: return null
            val key = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            val title = data[key] as String? ?: return null
            val categoryStr = data[StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)] as String? ?: return null
            val category = Category.valueOf(categoryStr)
            // The summary lookup runs on the IO dispatcher, and the coroutine only resumes here
            // once it has finished.
            val dramaData = withContext(Dispatchers.IO) { StringEmitCoroutine(title).run() as DramaSummary? } ?: return null
            val lang = dramaData.language
            CurrentUserId.currentLanguage()
            // Content is built only for summaries in the current language.
            if (!CurrentUserId.isCurrentLanguage(lang)) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                return null
            }
            // For example, with playMode 3, currentEpisode 5 and 12 episodes, remaining is 7. If
            // progress passes the episode count, the result clamps to 0.
            val progress = Math.max(dramaData.playMode, dramaData.currentEpisode)
            val remaining = Math.max(dramaData.countEpisodes() - progress, 0)
            WidgetContent(
                coverUrl = dramaData.coverUrl,
                resolvedCover = dramaData.resolveCover(),
                phrase = pickRandomPhrase(category, dramaData.resolveTitle()),
                remainingText = AppContextProvider.getFormattedString(R.string.demogeduc, remaining)
            )
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * On Android 12 (API S) and later the cover is 176×352 dp, on older versions 168×336 dp, and
     * dpToPx converts these to pixels.
     */
    override suspend fun bindView(views: RemoteViews, content: Any?) {
        val widgetContent = content as WidgetContent
        val isS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val imageWidth = dpToPx(if (isS) 176f else 168f)
        val imageHeight = dpToPx(if (isS) 352f else 336f)
        renderContent(views, widgetContent, imageWidth, imageHeight)
    }

    override suspend fun bindViewHolder(views: RemoteViews, content: Any?) {
        renderContent(views, content as WidgetContent, dpToPx(59f), dpToPx(88f))
    }

    override suspend fun updateView(views: RemoteViews, content: Any?) {
        renderContent(views, content as WidgetContent, dpToPx(48f), dpToPx(48f))
    }

    /**
     * A null resolvedCover is passed to loadBitmap as an empty string.
     */
    suspend fun renderContent(views: RemoteViews, content: WidgetContent, imageWidth: Int, imageHeight: Int) {
        views.setTextViewText(R.id.excluviva, content.phrase)
        views.setTextViewText(R.id.privaaus, content.remainingText)
        val bitmap = loadBitmap(content.coverUrl, content.resolvedCover ?: "", imageWidth, imageHeight)
        views.setImageViewBitmap(R.id.relaccum, bitmap)
    }

    /**
     * This does the same as the failure path of fetchData, setting Settings3.first to 3.
     */
    override fun onRelease() {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Settings3.first = 3
    }
}
