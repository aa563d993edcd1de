package com.zaldavik.drama

class CacheSaveCoroutine(private val cacheKey: String) {
    suspend fun run() {
        val repository = RepositoryProvider.playRecordRepository()
        repository.updateTimestamp(cacheKey, true, System.currentTimeMillis())
    }

}
