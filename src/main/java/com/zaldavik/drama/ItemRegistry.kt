package com.zaldavik.drama

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The loaded ads of the mediation: one pool ([PageCache]) per ad type, set up by AppInitializer.init
 * ([pools], guarded by [poolLock]). Ads are taken out of the pools when they are handed to a screen.
 */
object ItemRegistry {
    @JvmField
    val instance = this

    @JvmField
    val poolLock = ReentrantReadWriteLock()

    @JvmField
    val pools = HashMap<AdType, PageCache>()

    /** The pool of ad type [type], or null before the mediation is set up. */
    @JvmStatic
    fun getBucket(type: AdType): PageCache? = poolLock.read { pools[type] }

    /**
     * Loads the unit of [slot] into the pool of [type] and answers the ads it brought (none when the
     * pool isn't set up or the load failed). [forcePreload] is the loader's flag: the ads go into
     * the pool either way, where the loader's callers pick them up.
     */
    suspend fun fetchItems(type: AdType, slot: AdSlot, forcePreload: Boolean): List<AdHolder> {
        val bucket = getBucket(type) ?: return emptyList()
        val result = bucket.load(slot) as ListWrapper
        val loaded = result.items.filterIsInstance<AdHolder>()
        if (loaded.isNotEmpty()) {
            bucket.lock.write { bucket.entries.addAll(loaded) }
        }
        return loaded
    }

    /**
     * Takes a usable ad of [type] out of its pool for the request, the best paid first, or null;
     * [callback] hears the ad taken.
     */
    fun openStream(type: AdType, request: ValueKey?, callback: ((AdHolder) -> Unit)?): AdHolder? =
        selectItem(type, request) { true }?.also { callback?.invoke(it) }

    /**
     * Takes the best paid usable ad among the pools of the types of [activeByType] for the placement
     * [placementId]; where a type names a collection of unit ids, only ads of those units count.
     * [callback] hears the ad taken.
     */
    fun pickMatching(placementId: String, activeByType: Map<AdType, Any?>, callback: (AdHolder) -> Unit): AdHolder? {
        while (true) {
            var best: AdHolder? = null
            var bestPool: PageCache? = null
            for ((type, units) in activeByType) {
                val pool = getBucket(type) ?: continue
                for (holder in pool.getLiveEntries()) {
                    if (units is Collection<*> && units.isNotEmpty() && holder.getUnitId() !in units) continue
                    if (best == null || holder.getScore() > best.getScore()) {
                        best = holder
                        bestPool = pool
                    }
                }
            }
            if (best == null || bestPool == null) return null
            // Another caller may have taken it meanwhile: look again.
            if (bestPool.remove(best)) {
                callback(best)
                return best
            }
        }
    }

    /**
     * Takes the best paid usable ad of [type] whose unit id [accepts], or null. [request] is the
     * request the ad is taken for.
     */
    fun selectItem(type: AdType, request: Any?, accepts: (String) -> Boolean): AdHolder? {
        val pool = getBucket(type) ?: return null
        while (true) {
            val best = pool.getLiveEntries().filter { accepts(it.getUnitId()) }.maxByOrNull { it.getScore() } ?: return null
            if (pool.remove(best)) return best
        }
    }
}

/** The ads of the pool still usable. */
val PageCache.items: List<AdHolder> get() = getLiveEntries()

/** The loaders' name for the registry of loaded ads. */
typealias SourceLoaderRegistry = ItemRegistry
