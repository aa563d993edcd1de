/*
 * Writes the item's sourceId, the config's collected state and the current time in milliseconds to
 * the repository.
 */
package com.zaldavik.drama

class TimestampRecorder(
    private val item: DramaSummary,
    private val config: ShortPlay2
) {
    suspend fun record() {
        val repo = AppContextProvider.getRepository()
        val sourceId = item.sourceId
        val collected = config.isCollected
        val timestamp = System.currentTimeMillis()
        repo.updateTimestamp(sourceId, collected, timestamp)
    }
}
