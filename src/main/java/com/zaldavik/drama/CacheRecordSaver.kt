package com.zaldavik.drama

class CacheRecordSaver(
    val entry: DramaSummary
) {

    suspend fun save() {
        val repo = AppContextProvider.getRepository()
        val now = System.currentTimeMillis()
        repo.updateTimestamp(entry.sourceId, entry.hidden, now)
    }

    /** What [ItemPersistTask] calls: the same save of the record's timestamp. */
    suspend fun insert() = save()
}
