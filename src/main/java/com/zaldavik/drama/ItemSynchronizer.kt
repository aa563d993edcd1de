package com.zaldavik.drama

/** Stores the given dramas ([AppDatabase.replaceAll]) and returns them ([timeoutCallbackCoroutine]). */
class ItemSynchronizer {
    suspend fun sync(items: List<DramaSummary>?): List<DramaSummary> {
        val list = items.orEmpty()
        ConnectionPoolSplitter.dataAccess.replaceAll(list)
        return list
    }
}
