/*
 * Loads ads of one kind through adapters looked up in DeferredRegistry, and keeps a lock-guarded
 * list of AdHolder entries whose live subset feeds scoring. load picks a fetch path by kind. Each
 * path marks the request, gets a score from SizeResolver based on maxPriority, and calls the
 * adapter, or DeferredRegistry.buildEvent when none is registered. It then wraps the outcome in a
 * FetchResult, recording prices on success and marking the failure otherwise. The banner path
 * instead suspends until a callback receives the result, and mutations of entries take the write
 * lock after dropping any read holds.
 */
package com.zaldavik.drama

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.suspendCancellableCoroutine

class PageCache(
    val source: AdType,
    /** Selects which load path [load] takes. */
    val kind: Int,
) {
    val enabled: Boolean = true

    val lock = ReentrantReadWriteLock()
    /**
     * Guarded by lock: scans hold the read lock, remove and clear hold the write lock, and
     * evictExpired relies on its caller for locking.
     */
    val entries: ArrayList<AdHolder> = ArrayList()

    /**
     * Requests a batch of entries from the adapter and unpacks the result.
     */
    private suspend fun fetchEntries(slot: AdSlot): FetchResult {
        // Fetched holders go into this fresh list and are returned in the FetchResult; nothing in
        // this method adds them to entries.
        val results = ArrayList<AdHolder>()
        prefetchPage(slot.adId)
        val applicationContext = AppInitializer.config.application
        Logger2.DEFAULT.javaClass
        // The highest live score in this cache, from maxPriority, is passed with the ad type to
        // SizeResolver and the result goes into the request; an empty cache contributes 0.
        val score = SizeResolver.getMaxStoredValue(maxPriority(), AdType.NATIVE)
        val key = slot.listener?.key
        val height = FeatureConfigs.lookupRawId(key)
        val request = AdRequest2(slot.adId, key.orEmpty(), score, height)
        val adapter = DeferredRegistry.registry[slot.type]
        // With no adapter registered for the slot type, buildEvent supplies the result, which then
        // goes through the same success or failure handling.
        val result = if (adapter == null) {
            DeferredRegistry.buildEvent(slot.type, request.adId)
        } else {
            adapter.loadNativeAd(request)
        }
        // A ValueHolder2 means success; any other result is cast to ResourceKey, so a result of a
        // third type throws ClassCastException.
        return when (result) {
            is ValueHolder2 -> {
                Logger2.DEFAULT.javaClass
                results.addAll(result.value as List<AdHolder>)
                (result.value as List<AdHolder>).forEach { holder -> SizeResolver.recordStoredValue(holder.getPrice(), AdType.NATIVE) }
                FetchResult(results, null)
            }
            else -> {
                Logger2.DEFAULT.javaClass
                // Failure goes through markPage, which drops it when the id is both registered and
                // suppressed.
                markPage(slot.type.code, slot.adId)
                FetchResult(results, (result as ResourceKey).owner)
            }
        }
    }

    private suspend fun fetchInterstitial(slot: AdSlot): FetchResult {
        val results = ArrayList<AdHolder>()
        prefetchPage(slot.adId)
        val applicationContext = AppInitializer.config.application
        Logger2.DEFAULT.javaClass
        val score = SizeResolver.getMaxStoredValue(maxPriority(), AdType.INTERSTITIAL)
        // Unlike the native path, the request carries an empty key and no height.
        val request = AdRequest2(slot.adId, "", score)
        val adapter = DeferredRegistry.registry[slot.type]
        val result = if (adapter == null) {
            DeferredRegistry.buildEvent(slot.type, request.adId)
        } else {
            adapter.loadInterstitialAd(request)
        }
        return when (result) {
            is ValueHolder2 -> {
                Logger2.DEFAULT.javaClass
                // A single holder is expected here, not the list the native path receives.
                results.add(result.value as AdHolder)
                SizeResolver.recordStoredValue((result.value as AdHolder).getPrice(), AdType.INTERSTITIAL)
                FetchResult(results, null)
            }
            else -> {
                Logger2.DEFAULT.javaClass
                markPage(slot.type.code, slot.adId)
                FetchResult(results, (result as ResourceKey).owner)
            }
        }
    }

    private suspend fun fetchRewarded(slot: AdSlot): FetchResult {
        val results = ArrayList<AdHolder>()
        prefetchPage(slot.adId)
        val applicationContext = AppInitializer.config.application
        Logger2.DEFAULT.javaClass
        val score = SizeResolver.getMaxStoredValue(maxPriority(), AdType.REWARDED)
        val request = AdRequest2(slot.adId, "", score)
        val adapter = DeferredRegistry.registry[slot.type]
        val result = if (adapter == null) {
            DeferredRegistry.buildEvent(slot.type, request.adId)
        } else {
            adapter.loadRewardedAd(request)
        }
        return when (result) {
            is ValueHolder2 -> {
                Logger2.DEFAULT.javaClass
                results.add(result.value as AdHolder)
                SizeResolver.recordStoredValue((result.value as AdHolder).getPrice(), AdType.REWARDED)
                FetchResult(results, null)
            }
            else -> {
                Logger2.DEFAULT.javaClass
                markPage(slot.type.code, slot.adId)
                FetchResult(results, (result as ResourceKey).owner)
            }
        }
    }

    // Unlike the other paths, this one neither marks the request nor the failure.
    private suspend fun fetchAppOpen(slot: AdSlot): FetchResult {
        val results = ArrayList<AdHolder>()
        val applicationContext = AppInitializer.config.application
        Logger2.DEFAULT.javaClass
        val score = SizeResolver.getMaxStoredValue(maxPriority(), AdType.APP_OPEN)
        val request = AdRequest2(slot.adId, "", score)
        val adapter = DeferredRegistry.registry[slot.type]
        val result = if (adapter == null) {
            DeferredRegistry.buildEvent(slot.type, request.adId)
        } else {
            // App-open ads are requested through createNativeAd, yet a single holder is still
            // expected back.
            adapter.createNativeAd(request)
        }
        return when (result) {
            is ValueHolder2 -> {
                Logger2.DEFAULT.javaClass
                results.add(result.value as AdHolder)
                SizeResolver.recordStoredValue((result.value as AdHolder).getPrice(), AdType.APP_OPEN)
                FetchResult(results, null)
            }
            else -> {
                Logger2.DEFAULT.javaClass
                FetchResult(results, (result as ResourceKey).owner)
            }
        }
    }

    /**
     * Kinds 0 to 3 return a FetchResult; every other value, negative ones included, takes the
     * banner path and returns whatever the continuation is resumed with.
     */
    suspend fun load(slot: AdSlot): Any? = when (kind) {
        0 -> fetchInterstitial(slot)
        1 -> fetchRewarded(slot)
        2 -> fetchAppOpen(slot)
        3 -> fetchEntries(slot)

        // The banner path resumes through an adapter callback.
        else -> {
            val applicationContext = AppInitializer.config.application
            val cachedType = slot.listener?.key
            val widthPx = applicationContext.resources.displayMetrics.widthPixels
            val density = applicationContext.resources.displayMetrics.density
            Logger2.DEFAULT.javaClass
            val desiredWidth = resolveWidth(cachedType, widthPx, density, slot.type)
            val type = slot.type
            val adId = slot.adId
            suspendCancellableCoroutine<Any?> { cont ->
                val height = cachedType?.let { FeatureConfigs.currentConfig.flags[it] } ?: 0
                val score = SizeResolver.getMaxStoredValue(maxPriority(), AdType.BANNER)
                Logger2.DEFAULT.javaClass
                prefetchPage(adId)
                val request = CacheConfig2(
                    applicationContext,
                    adId,
                    cachedType,
                    score,
                    desiredWidth,
                    height,
                )
                val callback = ResultContinuationCallback(
                    type,
                    adId,
                    desiredWidth,
                    cont,
                    this@PageCache,
                )
                val adapter = DeferredRegistry.registry[type]
                if (adapter == null) {
                    // Without an adapter the callback is invoked at once with the built event, so
                    // the continuation is handed a result with no adapter round trip.
                    callback.invoke(DeferredRegistry.buildEvent(type, request.adId))
                } else {
                    adapter.loadBannerAd(request, callback)
                }
            }
        }
    }

    // Configured widths are in dp; density-independent sources take dp as is,
    // the others get pixels. Without a configured width the display width is used.
    private fun resolveWidth(
        placement: String?,
        widthPx: Int,
        density: Float,
        type: AdSourceType,
    ): Int {
        // For example, a configured 320 at density 2.75 gives 320 for a density-independent source
        // and 880 for others; with nothing configured, a 1080 px display at density 2.625 gives
        // 411 or 1080, since toInt truncates.
        val dp = placement?.let { FeatureConfigs.currentConfig.labels[it] }
        return when {
            dp != null -> {
                if (type == AdSourceType.DENSITY_INDEPENDENT) dp else (dp * density).toInt()
            }
            type == AdSourceType.DENSITY_INDEPENDENT -> (widthPx / density).toInt()
            else -> widthPx
        }
    }

    fun markPage(slotOrdinal: Int, adId: String) {
        // A source missing from CacheRegistry counts as an empty set, so its failures are always
        // marked.
        val existing = CacheRegistry.registry[source] ?: emptySet()
        when {
            existing.contains(adId) && Authorizer.isSuppressed(source.id, adId) -> Logger2.DEFAULT.javaClass
            else -> Authorizer.markFailed(source.id, slotOrdinal, adId)
        }
    }

    fun remove(holder: AdHolder): Boolean {
        if (!enabled) return false
        val rl = lock.readLock()
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so a thread holding
        // read locks would deadlock on wl.lock(); those holds are released first. A thread already
        // owning the write lock releases nothing, since reentry is allowed.
        val rct = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(rct) { rl.unlock() }
        val wl = lock.writeLock()
        wl.lock()
        return try {
            // ArrayList.remove drops only the first equal element and returns false when none is
            // present.
            entries.remove(holder)
        } finally {
            // Read holds are retaken before the write lock is released, a downgrade the lock
            // permits, so the caller keeps its read holds.
            repeat(rct) { rl.lock() }
            wl.unlock()
        }
    }

    /**
     * Takes no lock itself; clear wraps it in the write lock. Failing entries are removed through
     * the iterator to avoid ConcurrentModificationException, and runCatching lets removal proceed
     * even if destroy throws.
     */
    fun evictExpired() {
        if (!enabled) return
        val iter = entries.iterator()
        while (iter.hasNext()) {
            val holder = iter.next()
            if (!isLive(holder)) {
                runCatching { holder.destroy() }
                iter.remove()
            }
        }
    }

    fun countLiveEntries(): Int {
        val rl = lock.readLock()
        rl.lock()
        return try {
            // Returning inside try still runs finally, so the read lock is released here too.
            if (!enabled) return 0
            entries.count { isLive(it) }
        } finally {
            rl.unlock()
        }
    }

    fun clear() {
        if (!enabled) return
        val rl = lock.readLock()
        val rct = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
        repeat(rct) { rl.unlock() }
        val wl = lock.writeLock()
        wl.lock()
        try {
            evictExpired()
        } finally {
            repeat(rct) { rl.lock() }
            wl.unlock()
        }
    }

    /**
     * Highest score among the filtered entries, or 0 if no entries qualify.
     */
    fun maxPriority(): Float {
        val rl = lock.readLock()
        rl.lock()
        // The scores are collected under the read lock and the maximum is taken after it is
        // released.
        val scored = try {
            if (!enabled) emptyList() else entries.asSequence()
                .filter { isLive(it) }
                .sortedWith(SortComparator2(8))
                .map { it.getScore() }
                .toList()
        } finally {
            rl.unlock()
        }
        return scored.maxOrNull() ?: 0f
    }

    fun getLiveEntries(): List<AdHolder> {
        val rl = lock.readLock()
        rl.lock()
        return try {
            if (!enabled) return emptyList()
            // A copy is returned so callers can iterate it after the read lock is released without
            // racing remove or clear.
            val out = ArrayList<AdHolder>()
            for (holder in entries) {
                if (isLive(holder)) out.add(holder)
            }
            out
        } finally {
            rl.unlock()
        }
    }

    fun prefetchPage(adId: String) {
        // Mirrors markPage: the request is marked unless the id is registered for this source and
        // suppressed.
        val existing = CacheRegistry.registry[source] ?: emptySet()
        when {
            existing.contains(adId) && Authorizer.isSuppressed(source.id, adId) -> Logger2.DEFAULT.javaClass
            else -> Authorizer.markRequested(source.id, adId)
        }
    }

    companion object {
        /**
         * An entry counts as live when isExpired() returns true and isReady() returns false;
         * counting, scoring, listing and eviction in this class all use this test.
         */
        fun isLive(holder: AdHolder): Boolean = holder.isExpired() && !holder.isReady()
    }
}
