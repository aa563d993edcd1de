package com.zaldavik.drama

class CacheRecordSaver(
    val entry: DramaSummary
) {

    suspend fun save() {
        val repo = AppContextProvider.getRepository()
        val now = System.currentTimeMillis()
        repo.updateTimestamp(entry.sourceId, entry.hidden, now)
    }
}
