package com.zaldavik.drama

/** The batches BackgroundSyncer.syncAll hands its trigger to: the notification module's trigger entry. */
object BatchHelper2 {
    fun prepareBatches(): List<AdPresenter2> = listOf(CacheUtil.appSettings)
}
