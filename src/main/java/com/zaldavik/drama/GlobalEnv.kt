/*
 * Builds the ad mediation configuration and turns it into per-page state. resolveConfig returns
 * the saved configuration when it holds any ad unit; otherwise it assembles one from the
 * dispatcher's items, config entries and scene list. buildPageState keeps only ad units whose
 * platform id matches a known AdSourceType and expands the single-scene platform config into
 * per-type unit lists. report uses that state to update a counter for the first valid scene and
 * sends any custom config as JSON. Five atomic flags are held here for other code to share.
 */
package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean

object GlobalEnv {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    val loading = AtomicBoolean(false)

    @JvmField
    val loaded = AtomicBoolean(false)

    @JvmField
    val reported = AtomicBoolean(false)

    @JvmField
    val warned = AtomicBoolean(false)

    /**
     * 解析广告配置：
     * - 先读取已保存的配置，并写回其通知数据；
     * - 再过滤空 adId，构建备用配置；
     * - 已保存的配置含有广告时优先返回，否则返回备用配置。
     */
    fun resolveConfig(): MediationConfig {
        // The saved config may be null, but when it carries notification data that data is written
        // to AdPrefs whether or not the saved config ends up being returned.
        val cachedConfig = SettingsStore2.adConfig
        cachedConfig?.notifyFix?.let { notify ->
            HashUtils.toJson(notify)?.let { json ->
                Logger2.log(StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY))
                AdPrefs.notifyFixJson = json
            }
        }
        val primary = DispatcherHolder.instance
        // Entries with a blank adId are dropped here, so they never become ad units or count
        // toward the emptiness check below.
        val cleanItems = primary.items.filter { it.adId.isNotBlank() }
        val cleanConfig = primary.config.filter { it.adId.isNotBlank() }

        // If every item and config entry had a blank adId, the fallback is null, and the method
        // returns an empty MediationConfig() unless the saved config has ads.
        val fallback = if (cleanItems.isNotEmpty() || cleanConfig.isNotEmpty()) {
            val open = mutableListOf<AdUnit>()
            val banner = mutableListOf<AdUnit>()
            val native = mutableListOf<AdUnit>()
            val interstitial = mutableListOf<AdUnit>()
            val reward = mutableListOf<AdUnit>()
            val platformScenes = mutableListOf<Int>()

            cleanItems.forEach { item ->
                val entry = AdUnit(item.adId, item.placement.sceneId)
                // The platform id is recorded before the type switch, so items of an unlisted type
                // still add a platform id even though they are not placed in any list.
                platformScenes.add(entry.adPlatform)
                when (item.type) {
                    AdType.BANNER -> banner.add(entry)
                    AdType.APP_OPEN -> open.add(entry)
                    AdType.NATIVE -> native.add(entry)
                    AdType.INTERSTITIAL -> interstitial.add(entry)
                    AdType.REWARDED -> reward.add(entry)
                    else -> false
                }
            }

            // Scene ids come from the dispatcher's own scene list, with duplicates removed.
            val scenesFromItems = primary.scenes.map { it.id }.distinct()
            val mergedConfig = if (cleanConfig.isNotEmpty()) {
                val sceneIdsFromConfig = cleanConfig.map { it.placement.sceneId }.distinct()
                // 平台配置只允许对应一个场景
                if (sceneIdsFromConfig.size > 1) {
                    // More than one distinct scene among the config entries discards the whole
                    // platform config after logging.
                    Logger2.log(StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY))
                    null
                } else {
                    // single() cannot throw here: cleanConfig is non-empty, so there is at least
                    // one id, and the branch above excludes more than one.
                    val configSceneId = sceneIdsFromConfig.single()

                    val openIds = mutableListOf<UnitId>()
                    val bannerIds = mutableListOf<UnitId>()
                    val nativeIds = mutableListOf<UnitId>()
                    val interstitialIds = mutableListOf<UnitId>()
                    val rewardIds = mutableListOf<UnitId>()
                    cleanConfig.forEach { config ->
                        val entry = UnitId(config.adId)
                        when (config.type) {
                            AdType.BANNER -> bannerIds.add(entry)
                            AdType.APP_OPEN -> openIds.add(entry)
                            AdType.NATIVE -> nativeIds.add(entry)
                            AdType.INTERSTITIAL -> interstitialIds.add(entry)
                            AdType.REWARDED -> rewardIds.add(entry)
                            else -> false
                        }
                    }

                    val extraConfig = BaseConfig(
                        openIds = openIds,
                        bannerIds = bannerIds,
                        nativeIds = nativeIds,
                        interstitialIds = interstitialIds,
                        rewardIds = rewardIds,
                    )
                    // The platform config is kept only if at least one type list is filled;
                    // entries that are all of other types give null.
                    if (extraConfig.openList.isNotEmpty()
                        || extraConfig.bannerList.isNotEmpty()
                        || extraConfig.nativeList.isNotEmpty()
                        || extraConfig.interstitialList.isNotEmpty()
                        || extraConfig.rewardList.isNotEmpty()
                    ) {
                        PlatformAdConfig(sceneId = configSceneId, adConfig = extraConfig)
                    } else {
                        null
                    }
                }
            } else {
                null
            }

            // The platform config survives only if its scene is listed by the dispatcher or the
            // dispatcher lists none; scenes [3, 5] with config scene 7 drop it.
            val validConfig = mergedConfig
                ?.takeIf { config -> scenesFromItems.isEmpty() || config.sceneId in scenesFromItems }
            // With no dispatcher scenes, item platform ids are used and the platform config's
            // scene is appended if absent: [2, 2, 4] with scene 6 gives [2, 4, 6].
            val finalScenes = if (scenesFromItems.isNotEmpty()) {
                scenesFromItems
            } else {
                val scenesList = platformScenes.distinct().toMutableList()
                validConfig?.let { config ->
                    if (scenesList.none { it == config.sceneId }) {
                        scenesList.add(config.sceneId)
                    }
                }
                scenesList
            }

            // Without any scene the fallback is null, even when the ad lists have entries.
            if (finalScenes.isNotEmpty()) {
                MediationConfig(
                    scene = finalScenes,
                    ad = AdUnitGroup(open, banner, native, interstitial, reward),
                    adPlatform = validConfig,
                )
            } else {
                null
            }
        } else {
            null
        }

        // The saved config wins only when hasAnyAd finds at least one unit in it.
        return if (cachedConfig != null && hasAnyAd(cachedConfig)) {
            cachedConfig
        } else {
            fallback ?: MediationConfig()
        }
    }

    /**
     * 按当前场景上报广告配置，并在存在自定义配置时将其序列化后发送。
     */
    fun report(mediationConfig: MediationConfig) {
        val pageState = buildPageState(mediationConfig)
        // With no valid scene, 0 is passed to the counter update.
        val sceneId = pageState.items.firstOrNull() ?: 0
        Authorizer.updateCount(sceneId)

        // The counter has already been updated when no custom config stops the method here.
        val custom = mediationConfig.customConfig ?: return

        val payload = GsonProvider.GSON.toJson(custom)
        Authorizer.send(payload, ReportCallback(1))
    }

    /**
     * True when any of the five unit lists is non-empty; resolveConfig uses this to choose between
     * the saved and the rebuilt config.
     */
    fun hasAnyAd(mediationConfig: MediationConfig): Boolean {
        val ad = mediationConfig.ad
        return ad.openList.isNotEmpty()
            || ad.bannerList.isNotEmpty()
            || ad.nativeList.isNotEmpty()
            || ad.interstitialList.isNotEmpty()
            || ad.rewardList.isNotEmpty()
    }

    fun buildPageState(mediationConfig: MediationConfig): DramaPageState {
        val validScenes = mutableListOf<Int>()
        // Entries are kept in order, duplicates included, only when they equal the id of some
        // AdSourceType.
        mediationConfig.adPlatform.forEach { sceneId ->
            if (AdSourceType.values().any { it.id == sceneId }) {
                validScenes.add(sceneId)
            }
        }
        // With no known platform, the method logs and returns an empty state without looking at
        // the platform config.
        if (validScenes.isEmpty()) {
            Logger2.log(
                StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + mediationConfig.adPlatform +
                    StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY)
            )
            return DramaPageState(
                items = emptyList(),
                map = AdUnitGroup(),
                adPlatform = emptyMap(),
            )
        }

        Logger2.log(StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + validScenes)

        // Each unit list keeps only units on a valid platform: validScenes [1] with open units on
        // platforms 1 and 2 keeps just the first.
        val baseConfig = AdUnitGroup(
            open = mediationConfig.ad.openList.filter { it.adPlatform in validScenes },
            banner = mediationConfig.ad.bannerList.filter { it.adPlatform in validScenes },
            native = mediationConfig.ad.nativeList.filter { it.adPlatform in validScenes },
            interstitial = mediationConfig.ad.interstitialList.filter { it.adPlatform in validScenes },
            reward = mediationConfig.ad.rewardList.filter { it.adPlatform in validScenes },
        )

        Logger2.log(
            StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + baseConfig.openList.size +
                StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + baseConfig.bannerList.size +
                StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + baseConfig.nativeList.size +
                StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + baseConfig.interstitialList.size +
                StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + baseConfig.rewardList.size
        )

        val platformConfig = mediationConfig.platformConfig
        val platformAd = if (platformConfig == null) {
            emptyMap<AdType, List<AdUnit>>()
        } else {
            val sceneId = platformConfig.sceneId
            // The platform config's scene is checked against AdSourceType on its own, and an
            // unknown scene yields an empty map.
            val validScene = AdSourceType.values().firstOrNull { it.id == sceneId }
            if (validScene == null) {
                emptyMap()
            } else {
                val adConfig = platformConfig.adConfig
                // Only types with units get a key, so a missing type means no units, and buildMap
                // keeps insertion order.
                buildMap {
                    if (adConfig.openList.isNotEmpty()) {
                        put(AdType.APP_OPEN, toAdUnitList(sceneId, adConfig.openList))
                    }
                    if (adConfig.bannerList.isNotEmpty()) {
                        put(AdType.BANNER, toAdUnitList(sceneId, adConfig.bannerList))
                    }
                    if (adConfig.nativeList.isNotEmpty()) {
                        put(AdType.NATIVE, toAdUnitList(sceneId, adConfig.nativeList))
                    }
                    if (adConfig.interstitialList.isNotEmpty()) {
                        put(AdType.INTERSTITIAL, toAdUnitList(sceneId, adConfig.interstitialList))
                    }
                    if (adConfig.rewardList.isNotEmpty()) {
                        put(AdType.REWARDED, toAdUnitList(sceneId, adConfig.rewardList))
                    }
                }
            }
        }

        if (platformAd.isNotEmpty()) {
            // The summary lists entries such as "BANNER=2", joined with a separator.
            val summary = buildList(platformAd.size) {
                platformAd.forEach { (adType, configs) ->
                    add("${adType.name}=${configs.size}")
                }
            }.joinToString(StringCipher.decrypt(byteArrayOf(67, 67), CipherKeys.KEY))
            Logger2.log(StringCipher.decrypt(byteArrayOf(), CipherKeys.KEY) + summary)
        }

        return DramaPageState(
            items = validScenes,
            map = baseConfig,
            adPlatform = platformAd,
        )
    }

    // 将广告位 ID 列表转换为指定场景下的广告单元列表
    fun toAdUnitList(platformId: Int, units: List<UnitId>): ArrayList<AdUnit> {
        // The list is pre-sized to the input; each unit id is paired with the same platform id, in
        // input order.
        val out = ArrayList<AdUnit>(units.size)
        for (item in units) {
            out.add(AdUnit(item.unitId, platformId))
        }
        return out
    }
}
