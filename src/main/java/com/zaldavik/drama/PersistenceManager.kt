package com.zaldavik.drama

import android.app.Application

/** Keeps analytics events in the local store until the sync work sends them. */
object PersistenceManager {
    /** Stores [event] as a row and schedules the sync, as [persistItems] does for a batch. */
    suspend fun persist(event: AnalyticsEvent, owner: Application) {
        persistItems(listOf(event), owner as DramaApplication)
    }
}
