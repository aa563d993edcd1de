/*
 * Keeps one process-wide Media3 SimpleCache and the HTTP data source factory behind it, both set
 * once by initCache. createCacheDataSourceFactory then builds factories that read through that
 * cache and go upstream on a miss. It fails if called before initCache, because the cache is null
 * and httpDataSourceFactory is unset until then.
 */
package com.zaldavik.drama

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import java.io.File

/**
 * Media3 视频缓存帮助类
 * 用于管理视频缓存配置和创建缓存数据源
 */
object VideoCache {

    /**
     * Volatile so that the unsynchronized null check in initCache sees a cache written by another
     * thread.
     */
    @Volatile
    private var cache: SimpleCache? = null
    lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private var cacheConfig: CacheConfig = CacheConfig()

    /**
     * 初始化缓存（必须在视频播放前调用）
     */
    fun initCache(context: Context, config: CacheConfig) {
        // The outer check skips the lock once the cache exists. The inner check keeps two racing
        // threads from both creating a cache on the same directory.
        if (cache != null) return
        
        synchronized(this) {
            if (cache != null) return
            
            cacheConfig = config
            
            // 创建缓存目录
            val cacheDir = File(context.cacheDir, config.cacheDirectoryName)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            
            // 创建 LRU 缓存淘汰策略
            val evictor = LeastRecentlyUsedCacheEvictor(config.maxCacheBytes)
            
            // 创建数据库提供者
            val databaseProvider = StandaloneDatabaseProvider(context)
            
            // 创建缓存
            cache = SimpleCache(cacheDir, evictor, databaseProvider)
            
            // 创建 HTTP 数据源工厂
            httpDataSourceFactory = PlaybackManager.httpClientHolder?.okHttpClient?.let { client ->
                OkHttpDataSource.Factory(client)
            } ?: DefaultHttpDataSource.Factory().apply {
                // Only the fallback DefaultHttpDataSource gets these 15-second timeouts; the
                // OkHttp path keeps the client's own settings.
                setConnectTimeoutMs(15000)
                setReadTimeoutMs(15000)
                setAllowCrossProtocolRedirects(true)
            }
        }
    }

    /**
     * 创建带缓存的 CacheDataSource.Factory
     * 使用 Media3 的 CacheDataSource 进行视频缓存
     */
    @JvmStatic
    fun createCacheDataSourceFactory(): CacheDataSource.Factory {
        val factory = CacheDataSource.Factory()
        factory.setCache(
            cache ?: error(StringDecoder.xorDecode(byteArrayOf(), CacheStringKeys.key))
        )
        factory.setUpstreamDataSourceFactory(httpDataSourceFactory)
        // With this flag, an error reading the cache makes the source bypass the cache and read
        // upstream instead of failing.
        factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return factory
    }
}
