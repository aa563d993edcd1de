package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemPersistTask(private val item: DramaSummary) {
    suspend fun run() {
        // 1. Save the item on the IO dispatcher
        withContext(Dispatchers.IO) {
            CacheRecordSaver(item).insert()
        }

        // 2. Publish an event
        Default.publishEmptyEvent()

        // 3. Post the item's id together with its hidden flag
        Default.postFlag(item.sourceId, item.hidden)
    }
}
