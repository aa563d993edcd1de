/*
 * Fills a home-screen widget with playback progress for one media item. fetchData takes the next
 * unused entry from SeedSampler and turns it into a map; when none is left it sets
 * EncryptedStore.refreshGeneration to 2 and returns null. requestData reads a resource key from
 * that map, loads the resource on the IO dispatcher and keeps it only if its language matches the
 * current one. updateView, bindView and bindViewHolder differ only in image size and caption
 * strings, and all three write the shared fields through updateProgress.
 */
package com.zaldavik.drama

import android.os.Build
import android.widget.RemoteViews
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 显示剧集播放进度的小部件
 * 继承WidgetBase
 */
class ContinuationOwner(callback: ItemCallback2) : WidgetBase(callback) {
    
    /**
     * One entry is picked at random on each requestData call, and the item's resolved title is
     * passed in as the format argument, so the same item can get a different heading on each
     * request.
     */
    companion object {
        /**
         * 随机选用的标题格式字符串资源
         */
        @JvmField
        val stringResIds = listOf(
            R.string.expantl, R.string.batcectio, R.string.fueltiona, R.string.negtur, R.string.unpinabl, R.string.voctua, R.string.accran, R.string.signicula,
            R.string.imitabrew, R.string.norbrand, R.string.flevit, R.string.crickdwar, R.string.elitnis
        )
    }

    /**
     * 异步更新视图
     * 显示指定剧集的媒体信息
     */
    override suspend fun updateView(
        views: RemoteViews, 
        item: Any?
    ) {
        val viewModel = item as ResourceDescriptor
        showPlayingStatus(views, viewModel)
    }

    /**
     * 以固定尺寸显示播放进度信息
     */
    override suspend fun bindView(
        views: RemoteViews,
        item: Any?
    ) {
        // Unlike updateView's 48x48 dp square, this uses a 59x88 dp image and the captions from
        // showDetailedStatus.
        showDetailedStatus(views, item as ResourceDescriptor, DimensionUtils.dpToPx(59), DimensionUtils.dpToPx(88))
    }
    
    /**
     * 显示播放状态信息
     */
    suspend fun showPlayingStatus(views: RemoteViews, item: ResourceDescriptor) {
        val pxChapterWidth = DimensionUtils.dpToPx(48)
        val pxChapterHeight = DimensionUtils.dpToPx(48)
        
        updateProgress(views, item, pxChapterWidth, pxChapterHeight)
        views.setTextViewText(R.id.visuateas, AppContextProvider.getFormattedString(R.string.infricia))
        views.setTextViewText(R.id.fasurit, AppContextProvider.getFormattedString(R.string.appldenot))
    }

    /**
     * 按指定图片尺寸显示播放进度及说明文字
     */
    suspend fun showDetailedStatus(views: RemoteViews, item: ResourceDescriptor, width: Int, height: Int) {
        updateProgress(views, item, width, height)
        views.setTextViewText(R.id.visuateas, AppContextProvider.getFormattedString(R.string.haultio))
        views.setTextViewText(R.id.mushtylis, AppContextProvider.getFormattedString(R.string.landmchurn))
    }
    
    /**
     * 异步获取数据
     * 获取播放记录
     * 
     * @return 剧集数据的Map，没有可用剧集时返回null
     */
    override suspend fun fetchData(): HashMap<Any, Any>? {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val item = SeedSampler().pickNextUnused()
        if (item != null) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            @Suppress("UNCHECKED_CAST")
            return AdWebBridge.toHashMap(item) as HashMap<Any, Any>
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // onRelease sets the same value of 2, so running out of entries and releasing leave the
        // store in the same state.
        EncryptedStore.refreshGeneration = 2
        return null
    }
    
    /**
     * 请求资源
     * 检查语言匹配并构建ResourceDescriptor
     * 
     * @param data 包含剧集信息的Map
     * @return ResourceDescriptor对象，如果语言不匹配则返回null
     */
    override suspend fun requestData(data: HashMap<Any, Any>?): ResourceDescriptor? {
        return try {
            // A return inside the try block still leaves the whole function, so a null map gives
            // null without reaching the catch.
            if (data == null) return null
            val mapKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // A missing key or a value that is not a String both end the request with null.
            val resourceKey = data[mapKey] as? String ?: return null
            // If the lookup on the IO dispatcher gives null, the elvis operator returns null from
            // requestData.
            val item = withContext(Dispatchers.IO) {
                resourceKey.toMediaResource()
            } ?: return null

            CurrentUserId.currentLanguage()
            if (!CurrentUserId.isCurrentLanguage(item.language)) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                return null
            }

            ResourceDescriptor(
                item.coverUrl,
                item.resolveCover(),
                AppContextProvider.getFormattedString(stringResIds.random(), item.resolveTitle()),
                item.progress,
                item.status
            )
        } catch (e: Throwable) {
            // Any Throwable raised while loading the resource or building the descriptor becomes a
            // null result and is not passed up to the caller.
            null
        }
    }

    override fun createAdapter(): LayoutIds {
        // The same layout, wandechis, fills the second, third and fourth of the five slots.
        return LayoutIds(
            R.layout.floramica, R.layout.wandechis, R.layout.wandechis,
            R.layout.wandechis, R.layout.paralanc
        )
    }

    override fun onRelease() {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        EncryptedStore.refreshGeneration = 2
    }
    
    /**
     * 按系统版本选择图片尺寸后显示播放进度
     */
    override suspend fun bindViewHolder(
        views: RemoteViews,
        item: Any?
    ) {
        val viewModel = item as ResourceDescriptor
        
        // Android 12+ (API 31+) 使用156x312dp，其余版本使用144x288dp
        val (widthPx, heightPx) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            DimensionUtils.dpToPx(156) to DimensionUtils.dpToPx(312)
        } else {
            DimensionUtils.dpToPx(144) to DimensionUtils.dpToPx(288)
        }
        
        // bindViewHolder shows the same captions as bindView and differs from it only in the
        // larger, version-dependent image size.
        showDetailedStatus(views, viewModel, widthPx, heightPx)
    }

    suspend fun updateProgress(
        views: RemoteViews,
        item: ResourceDescriptor,
        width: Int,
        height: Int
    ) {
        views.setTextViewText(R.id.excluviva, item.key)
        val totalDuration = item.height
        // The progress bar maximum is kept at 1 or more, so it is never zero. For example, with
        // height 0 the maximum is 1 and the position is clamped to 0, while the duration text
        // still shows the raw 0. With height 100 and width 120, the position is clamped to 100.
        val maxProgress = totalDuration.coerceAtLeast(1)
        val playPosition = item.width.coerceIn(0, maxProgress)
        views.setTextViewText(R.id.impien, AppContextProvider.formatDuration(playPosition))
        views.setTextViewText(R.id.inceetc, AppContextProvider.formatDuration(totalDuration))
        views.setProgressBar(R.id.fasciitud, maxProgress, playPosition, false)
        // The cover bitmap is requested at the width and height the caller chose, so each entry
        // point gets an image sized for its own layout.
        val bmp = loadBitmap(
            item.name,
            item.tag,
            width,
            height
        )
        views.setImageViewBitmap(R.id.relaccum, bmp)
    }
}
