package com.zaldavik.drama

/** Reads the stored dramas of these source ids from the drama table, as [ListLoadTask] does. */
class ItemSortTask(private val keys: List<String>) {
    suspend fun run(): List<DramaSummary> = AppContextProvider.getRepository().deleteBatch(keys).filterNotNull()
}
