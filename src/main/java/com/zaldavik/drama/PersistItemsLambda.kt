package com.zaldavik.drama

/**
 * Waits for the store, saves [items] as JSON rows when there are any, and then schedules a sync.
 */
internal suspend fun persistItems(items: List<AnalyticsEvent>, application: DramaApplication) {
    val store = DeferredHolder.readyDeferred.await()
    if (items.isNotEmpty()) {
        val entities = items.map { ContentItemResponse2(0L, GsonProvider.GSON.toJson(it.toMap()), 0) }
        store.itemDao.insertAll(entities)
    }
    DeferredHolder.enqueueSync(application.applicationContext)
}
