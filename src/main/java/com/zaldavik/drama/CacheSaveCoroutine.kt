/*
 * Marks the repository entry for cacheKey with the current time and a true flag.
 */
package com.zaldavik.drama

class CacheSaveCoroutine(private val cacheKey: String) {
    suspend fun run() {
        val repository = AppContextProvider.getRepository()
        repository.updateTimestamp(cacheKey, true, System.currentTimeMillis())
    }

}
