package com.zaldavik.drama

import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.downloader.TXVodPreloadManager
import zalrono.sticrea.bolbonus.counratin.Tracvei

/**
 * 视频预加载任务。
 *
 * @param appId 腾讯视频点播的 APP ID。
 * @param url 播放参数中的视频标识。
 * @param token 播放参数中的第三项。
 * @param cacheHolder 提供预加载缓存的对象。
 */
class VodPreloadTask(
    private val appId: Int, // 腾讯视频点播的 APP ID。
    private val url: String?, // 播放参数中的视频标识。
    private val token: String?, // 播放参数中的第三项。
    private val cacheHolder: Tracvei // 提供预加载缓存的对象。
) {
    // 异步执行预加载任务。
    suspend fun run() {
        // 创建播放参数，null 按字符串 "null" 传入。
        val defaultVideoSource = TXPlayInfoParams(appId, url.toString(), token.toString())
        // 获取 TXVodPreloadManager 实例。
        val instance = TXVodPreloadManager.getInstance(AppContextProvider.getConfig())

        // 获取预加载任务的缓存。
        val cache = cacheHolder.concurrentCache
        // 开始预加载任务。
        instance.startPreload(
            defaultVideoSource, // 预加载的播放参数。
            2.0f, // 预加载大小（MB）。
            921600L, // 首选分辨率（像素数）。
            PreloadListener2(cacheHolder, cache) // 预加载任务的监听器。
        )
    }
}
