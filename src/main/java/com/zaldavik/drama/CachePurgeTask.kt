/*
 * Empties the page cache and restarts work for each entry it held: entries are copied and sorted
 * by the second part of each value under the read lock, the map is cleared under the write lock,
 * and then one IO coroutine per copied entry is launched on the cache's scope.
 */
package com.zaldavik.drama

import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CachePurgeTask(private val cache: PageCacheStore) {
    fun run() {
        val snapshot = cache.rwLock.read {
            if (cache.entries.isEmpty()) {
                Logger2.logger.setThreadLocalForAll(ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value))
                ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
                // This return leaves both the read block and the whole method, so an empty cache
                // is neither cleared nor relaunched.
                return
            }
            cache.entries.entries.map { it.toPair() }.sortedBy { it.second.second }
        }

        cache.rwLock.write {
            cache.entries.clear()
        }

        Logger2.logger.setThreadLocalForAll(ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value))
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        snapshot.size
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)

        // Restart work for each entry that was in the cache
        for ((uid, valueToSort) in snapshot) {
            val episode = valueToSort.first as DramaSummary

            cache.scope.launch(Dispatchers.IO) {
                SemaphoreGuardedTask(episode, cache, uid).invoke(this)
            }
        }
    }
}
