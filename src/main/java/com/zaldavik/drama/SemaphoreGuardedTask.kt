/*
 * Runs RemoteFetcher2.dispatchTask for one job and page key while holding a permit of the store's
 * semaphore, so concurrent runs are capped by its permits; the finally block gives the permit back
 * and logs even if dispatch throws.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class SemaphoreGuardedTask(private val job: DramaSummary, private val gate: PageCacheStore, private val pageKey: String) {

    suspend fun invoke(scope: CoroutineScope) {
        gate.semaphore.acquire()
        try {
            RemoteFetcher2.dispatchTask(gate, pageKey, job)
        } finally {
            gate.semaphore.release()
            Logger2.instance.log(StringCipher.decode(byteArrayOf(), SemaphoreTaskStrings.key))
            StringCipher.decode(byteArrayOf(), SemaphoreTaskStrings.key)
            StringCipher.decode(byteArrayOf(), SemaphoreTaskStrings.key)
            gate.semaphore.availablePermits()
        }
    }
}
