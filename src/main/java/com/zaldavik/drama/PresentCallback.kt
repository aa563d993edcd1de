package com.zaldavik.drama

/** Told once a candidate's notification is posted: counts the post for its slot. */
class PresentCallback(
    @JvmField val repository: CacheRepository,
    @JvmField val candidate: AdCandidate,
) : (CacheContext, ItemMeta) -> Unit {
    override fun invoke(scene: CacheContext, meta: ItemMeta) {
        DailyCounter.increment(meta.countKey())
        ItemMeta.recordNotification(meta)
    }
}
