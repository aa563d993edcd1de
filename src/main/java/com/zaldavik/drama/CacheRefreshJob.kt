/*
 * Refills the ad cache of one loader type. After prepare, it stops early if there is no
 * connection, no candidate source, no bucket for the type, or a disabled bucket. Otherwise it
 * calls clear on the bucket, collects units that are cached, in flight or, for remote loaders,
 * failed, drops feature-config units and keeps one candidate per platform. It then hands the
 * survivors to refreshAdsTask inside a supervisorScope.
 */
package com.zaldavik.drama

import kotlinx.coroutines.supervisorScope

internal class CacheRefreshJob(
    private val cache: SourceLoader
) {
    suspend fun run() {
        cache.prepare()
        Logger2.d(
            StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) + cache.type +
                StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) +
                StringDecoder.decode(byteArrayOf(), CipherKeys.KEY)
        )

        // Step 1: Check network connectivity
        if (!AppRuntimeUtils.hasInternetConnection()) {
            Logger2.d(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY))
            return
        }

        // Step 2: Select eligible sources
        val candidates = cache.selectSources()
        if (candidates.isEmpty()) {
            Logger2.d(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) + cache.type)
            return
        }

        // Step 3: Check registry
        val registry = ItemRegistry.getBucket(cache.type) ?: return
        if (!registry.enabled) {
            Logger2.d(StringDecoder.decode(byteArrayOf(), CipherKeys.KEY))
            return
        }

        // Step 4: Clear cache
        registry.clear()

        // Step 5: Build exclusion set
        val cachedPlacements = registry.getLiveEntries().map { it.placement }.toSet()
        // Copies the keys into a new set, so later changes to inFlight do not alter the exclusion
        // set while it is being built.
        val inFlightPlacements = HashSet(cache.inFlight.keys)
        // Only remote loaders skip units that failed before; other loaders retry them on every
        // run.
        val failedPlacements = if (cache.isRemote()) HashSet(cache.failures.keys) else emptySet()
        val excluded = cachedPlacements + inFlightPlacements + failedPlacements

        // Step 6: Filter out featured ad unit IDs
        val featureUnitIds = FeatureConfigs.getKnownKeys()
        val filtered = candidates.filter { it.unitId !in featureUnitIds }

        // Step 7: GroupBy deduplication; a platform is skipped as soon as any of its units is excluded
        val deduped = filtered.groupBy { it.adPlatform }.values.mapNotNull { group ->
            if (group.none { it.unitId in excluded }) group.first() else null
        }
        if (deduped.isEmpty()) {
            Logger2.d(
                StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) + cachedPlacements +
                    StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) + inFlightPlacements +
                    StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) + failedPlacements
            )
            return
        }
        Logger2.d(
            StringDecoder.decode(byteArrayOf(), CipherKeys.KEY) +
                deduped.map { "${it.adPlatform}:${it.unitId}" }
        )

        // Refresh all eligible ads
        supervisorScope {
            // supervisorScope returns only after its children finish, and a failing child does not
            // cancel its siblings.
            refreshAdsTask(deduped, cache)
        }
    }
}
