package com.zaldavik.drama

/**
 * 缓存配置
 */
data class CacheConfig(
    /** 最大缓存大小（字节），默认 512MB */
    val maxCacheBytes: Long = 512L * 1024 * 1024,
    
    /** 预加载大小（字节），默认 3MB */
    val preloadBytes: Long = 3L * 1024 * 1024,
    
    /** 缓存目录名称 */
    val cacheDirectoryName: String = "hplayer_video_cache"
) {
    companion object {
        /** The read buffer of a video cache download (ViewDelegate's Pangle download callback). */
        @JvmField
        var bufferSize = 8192
    }
}
