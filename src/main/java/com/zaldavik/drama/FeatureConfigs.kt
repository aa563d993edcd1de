/*
 * Builds and holds the ad placement config shared across the app. rebuildConfig groups each
 * ad-type list of the policy by scene, derives the banner, native and scene sets from the optional
 * payload, and then publishes them all as one new currentConfig. lookupRawId and getKnownKeys only
 * read that snapshot, so before the first rebuild they see the empty default.
 */
package com.zaldavik.drama

object FeatureConfigs {

    @JvmField
    val typeSetA: Set<AdType> = setOf(AdType.APP_OPEN, AdType.INTERSTITIAL, AdType.REWARDED)

    @JvmField
    val typeSetB: Set<AdType> = setOf(AdType.BANNER, AdType.NATIVE)

    @JvmField
    @Volatile
    var currentConfig: SessionConfig2 = SessionConfig2(
        extras = emptyMap(),
        metadata = emptySet(),
        options = emptySet(),
        tags = emptySet(),
        flags = emptyMap(),
        labels = emptyMap(),
        features = emptyMap(),
    )

    @JvmStatic
    fun lookupRawId(path: String?): Int {
        if (xorDecode(byteArrayOf(), ByteKeyHolder.key) != xorDecode(byteArrayOf(), ByteKeyHolder.key)) {
            lookupRawId(path)
        }
        if (path != null) {
            return currentConfig.features[path] ?: 1
        }
        return 1
    }

    /**
     * Builds the whole config locally, then assigns it in one step. A null payload still yields
     * the scene map, but the banner, native and scene sets are left empty.
     */
    @JvmStatic
    fun rebuildConfig(adPolicy: AdConfig8, payload: AdConfig5?) {
        val sceneMap = HashMap<String, MutableList<StateKey>>()
        // The order of these calls fixes the order of StateKeys in each scene's list: app open
        // comes first and rewarded comes last.
        addEntries(sceneMap, AdType.APP_OPEN, adPolicy.openList)
        addEntries(sceneMap, AdType.INTERSTITIAL, adPolicy.interstitialList)
        addEntries(sceneMap, AdType.NATIVE, adPolicy.nativeList)
        addEntries(sceneMap, AdType.BANNER, adPolicy.bannerList)
        addEntries(sceneMap, AdType.REWARDED, adPolicy.rewardList)

        val copy = payload?.let { AdConfig5.deepCopy(it) }

        val bannerTag = HashMap<String, Int>()
        val bannerCap = HashMap<String, Int>()
        // For each banner key, the first matching kind sets tag 1 or 2. A kind that matches
        // neither branch leaves the key without a tag.
        copy?.banner?.forEach { (key, dto) ->
            when (dto.kind) {
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 1
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 2
                else -> null
            }?.let { bannerTag[key] = it }
            // Only a positive limit becomes a cap: 5 is stored, while 0, a negative value or null
            // is skipped.
            dto.limit?.takeIf { it > 0 }?.let { bannerCap[key] = it }
        }

        val nativeTag = HashMap<String, Int>()
        // Native values map to tags 0 to 3 through the first matching branch. Unmatched values get
        // no entry, so lookupRawId returns 1 for them.
        copy?.nativeAds?.forEach { (key, dto) ->
            when (dto.value) {
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 0
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 1
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 2
                xorDecode(byteArrayOf(), ByteKeyHolder.key) -> 3
                else -> null
            }?.let { nativeTag[key] = it }
        }

        val startScenes = copy?.loadInStart?.toSet() ?: emptySet()
        val fallbackScenes = copy?.firstAct?.toSet() ?: emptySet()
        // Keeps the units that appear only in fallback scenes that are not also start scenes. For
        // example, if unit U sits only in fallback scene a, U is kept. If U also sits in a scene
        // outside the fallback set, or if a is a start scene, U is dropped.
        val fallbackOnly: Set<String> = if (fallbackScenes.isEmpty()) {
            emptySet()
        } else {
            val scenesInFallback = mutableSetOf<String>()
            val scenesOutsideFallback = mutableSetOf<String>()
            for ((scene, _) in sceneMap) {
                val inFallback = scene in fallbackScenes
                val outsafeFallback = inFallback && scene !in startScenes
                sceneMap[scene]?.forEach { entry ->
                    val unit = entry.payload.unitId
                    if (inFallback) scenesInFallback.add(unit)
                    if (!outsafeFallback) scenesOutsideFallback.add(unit)
                }
            }
            scenesInFallback - scenesOutsideFallback
        }

        currentConfig = SessionConfig2(
            extras = sceneMap,
            metadata = startScenes,
            options = fallbackScenes,
            tags = fallbackOnly,
            flags = bannerTag,
            labels = bannerCap,
            features = nativeTag,
        )

        // Diagnostic values; the results are not used.
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        sceneMap.keys.toString()
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        currentConfig.metadata.toString()
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        currentConfig.options.toString()
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        currentConfig.flags.toString()
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        currentConfig.labels.toString()
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        currentConfig.features.toString()
        AdPlatform.PANGOLIN
    }

    @JvmStatic
    fun getKnownKeys(): Set<String> {
        xorDecode(byteArrayOf(), ByteKeyHolder.key)
        return currentConfig.tags
    }

    /**
     * Adds one StateKey to each scene that normalizeScenes yields for an entry, creating the
     * scene's list on first use.
     */
    @JvmStatic
    internal fun addEntries(
        result: HashMap<String, MutableList<StateKey>>,
        adType: AdType,
        entries: List<AdConfig4>,
    ) {
        for (entry in entries) {
            val scenes = AdConfig4.normalizeScenes(entry)
            for (scene in scenes) {
                result.getOrPut(scene) { mutableListOf() }
                    .add(StateKey(adType, entry))
            }
        }
    }
}
