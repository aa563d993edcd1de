/*
 * Runs entirely under the cache's own lock, so the flush, the size check and the trim all see one
 * state. A flush failure does not stop the trim step.
 */
package com.zaldavik.drama

import java.io.IOException

/**
 * 缓存维护任务
 *
 * 缓存已启动且未关闭时先执行 flush；计数达到阈值后清理旧条目，
 * 清理失败时把写入端换成丢弃数据的缓冲。两步的失败分别记录在缓存上。
 */
internal class CacheFlushJob(private val cache: DiskCache) {

    suspend fun run() {
        synchronized(cache) {
            if (!cache.started || cache.closed) return
            try {
                cache.flush()
            } catch (e: IOException) {
                cache.flushFailed = true
            }
            try {
                // Trimming starts once size reaches 2000, so a size of 1999 skips it and a size of
                // 2000 triggers it.
                if (cache.size >= COMPACT_THRESHOLD) {
                    cache.trimOldEntries()
                }
            } catch (e: IOException) {
                cache.trimFailed = true
                cache.writer = RealBufferedSink(NoOpSink())
            }
        }
    }

    private companion object {
        const val COMPACT_THRESHOLD = 2000
    }
}
