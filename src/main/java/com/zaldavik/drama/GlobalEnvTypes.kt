package com.zaldavik.drama

/*
 * The ad configuration under the names GlobalEnv and the mediation start give it. The server's
 * answer is an [AdConfig3]: the ad platforms in force ([AdConfig3.adPlatform], ids; GlobalEnv
 * calls them scenes), the units of each format ([AdConfig8] of [AdConfig4], each with its
 * platform) and, set by GlobalEnv, the units of one platform of its own ([platformConfig]). Its
 * page state ([DramaPageState]) is what the loaders are started and refreshed with.
 */

typealias MediationConfig = AdConfig3

/** The units of each format. */
fun AdUnitGroup(
    open: List<AdConfig4> = emptyList(),
    banner: List<AdConfig4> = emptyList(),
    native: List<AdConfig4> = emptyList(),
    interstitial: List<AdConfig4> = emptyList(),
    reward: List<AdConfig4> = emptyList(),
): AdConfig8 = AdConfig8(
    openList = open,
    interstitialList = interstitial,
    nativeList = native,
    bannerList = banner,
    rewardList = reward,
)

/** The unit ids of each format of one platform. */
class PlatformUnits(
    @JvmField val openList: List<UnitId>,
    @JvmField val bannerList: List<UnitId>,
    @JvmField val nativeList: List<UnitId>,
    @JvmField val interstitialList: List<UnitId>,
    @JvmField val rewardList: List<UnitId>,
)

fun BaseConfig(
    openIds: List<UnitId>,
    bannerIds: List<UnitId>,
    nativeIds: List<UnitId>,
    interstitialIds: List<UnitId>,
    rewardIds: List<UnitId>,
): PlatformUnits = PlatformUnits(openIds, bannerIds, nativeIds, interstitialIds, rewardIds)

/** The units of the one platform [sceneId] that has its own configuration. */
data class PlatformAdConfig(val sceneId: Int, val adConfig: PlatformUnits)

private val platformConfigs = java.util.WeakHashMap<AdConfig3, PlatformAdConfig>()

/** The platform configuration GlobalEnv built with this configuration, if any. */
val AdConfig3.platformConfig: PlatformAdConfig?
    get() = synchronized(platformConfigs) { platformConfigs[this] }

/** A configuration of [scene] (the platforms), the units [ad] and one platform's own units. */
fun MediationConfig(scene: List<Int>, ad: AdConfig8, adPlatform: PlatformAdConfig?): AdConfig3 {
    val config = AdConfig3(adPlatform = scene, ad = ad)
    if (adPlatform != null) synchronized(platformConfigs) { platformConfigs[config] = adPlatform }
    return config
}

/** The names AppInitializer reads the page state by: the units, and the one platform's units by format. */
val DramaPageState.interstitialList: AdConfig8 get() = config

val DramaPageState.bannerList: Map<AdType, List<AdConfig4>> get() = extras

/** The page state the loaders start with. */
fun GlobalEnv.getCustomConfigOf(config: AdConfig3): DramaPageState = buildPageState(config)

fun GlobalEnv.pageState(config: AdConfig3): DramaPageState = buildPageState(config)

/** Whether the configuration holds any unit. */
fun GlobalEnv.isActive(config: AdConfig3): Boolean = hasAnyAd(config)

/** RefreshCoroutine's report of the configuration in force: its scene and its custom part ([GlobalEnv.report]). */
fun GlobalEnv.extras(config: AdConfig3) = report(config)

/** The splash part of the configuration. */
fun AdConfig3.getCustomConfig(): SplashAdConfig? = customConfig

/**
 * The app's own ad units, set at start ([ClientConfig.hooks]): GlobalEnv's fallback when the saved
 * configuration has none. [items] are the slots' units per network, [scenes] the networks kept
 * without units; [config], one network's own units, is empty: the start adds no extra slots.
 */
class BuiltInAdUnits(hooks: CacheHooks?) {
    val items: List<ItemConfig> = hooks?.endpoints.orEmpty()
    val config: List<ItemConfig> = emptyList()
    val scenes: Collection<AdSourceType> = hooks?.extraSlots.orEmpty()
}

val DispatcherHolder.Companion.instance: BuiltInAdUnits get() = BuiltInAdUnits(ClientConfig.hooks)

/** A built-in unit under the names GlobalEnv reads: its id, its network ([AdSourceType.sceneId]) and its format. */
val ItemConfig.adId: String get() = id

val ItemConfig.placement: AdSourceType get() = source

val AdSourceType.sceneId: Int get() = id

val ItemConfig.type: AdType
    get() = when (kind) {
        ResourceRef.SPLASH -> AdType.APP_OPEN
        ResourceRef.BANNER -> AdType.BANNER
        ResourceRef.INSERT, ResourceRef.INSERT_SECONDARY -> AdType.INTERSTITIAL
        ResourceRef.NATIVE -> AdType.NATIVE
        ResourceRef.REWARDED, ResourceRef.REWARDED_INTERSTITIAL -> AdType.REWARDED
    }

/** The app-open units ("open"), under the name the mediation start reads them by. */
val AdConfig8.appOpenList: List<AdConfig4> get() = openList

/** The stored settings the mediation start hands its loader factories: the stored config key, as the refresh does. */
object SettingsRegistry {
    val regionKey: String?
        get() = AppPrefs.preferences().getString(AppPrefs.configKey.key)

    /** The ad-quality monitor's settings store ([CacheLoadTask]). */
    @JvmStatic
    fun getStore(): SettingsStore = ServiceWrapper.getSettings()
}

/**
 * The placements' units ([FeatureConfigs]) under the names the mediation start uses: init builds them from the units
 * and the scene settings, config.mapping gives a placement's units with their formats.
 */
typealias SourceBuilders = FeatureConfigs

fun FeatureConfigs.init(units: AdConfig8, scenes: AdConfig5?) = rebuildConfig(units, scenes)

val FeatureConfigs.config: SessionConfig2 get() = currentConfig

@Suppress("UNCHECKED_CAST")
internal val SessionConfig2.mapping: Map<String, List<StateKey>> get() = extras as Map<String, List<StateKey>>

/**
 * Puts the ad configuration saved at an earlier start ([SettingsStore2.adConfigJson], which the config download writes)
 * back in force when none was received yet, and applies it to the loaders.
 */
suspend fun TaskScheduler.restoreState() {
    if (SettingsStore2.adConfig != null) return
    val json = SettingsStore2.adConfigJson as String? ?: return
    val config = runCatching { GsonProvider.GSON.fromJson(json, AdConfig3::class.java) }.getOrNull() ?: return
    SettingsStore2.adConfig = config
    config.refreshCoroutine()
}

/** A pending native ad load of a container, as the lifecycle loaders name it. */
typealias NativeAdSession = LoadParams

/** The loader's owner has started ([LifecycleAdLoader.started]), under the name the attach step reads. */
var LifecycleAdLoader.active: Boolean
    get() = started
    set(value) {
        started = value
    }

/** A load of the loader began ([LifecycleAdLoader.loading]), under the name the attach step sets. */
var LifecycleAdLoader.attached: Boolean
    get() = loading
    set(value) {
        loading = value
    }

/**
 * The placements' settings in force ([FeatureConfigs.currentConfig]) under the names the placement sync (Mapper.syncKeys)
 * reads: the placements to load at start ([forcedKeys], "load_in_start"), the ones loaded once after the first screen
 * ([pendingKeys], "first_act"), and each placement's units ([eventsByKey]).
 */
typealias ScannerConfig = FeatureConfigs

val FeatureConfigs.state: SessionConfig2 get() = currentConfig

val SessionConfig2.forcedKeys: Set<String> get() = metadata

val SessionConfig2.pendingKeys: Set<String> get() = options

internal val SessionConfig2.eventsByKey: Map<String, List<StateKey>> get() = mapping

/** The unit id, under the name the placement sync collects the units by. */
fun AdConfig4.resolveDescription(): String = unitId

/** Whether the once-per-process placement sync after the first screen ran. */
object SyncFlags {
    @JvmField
    @Volatile
    var pipelineDone = false
}

/**
 * The first configuration's placement sync: the start placements now ([FlagUpdateCoroutine]), the first-screen ones
 * once a screen has started ([DelayedRefreshJob]); later configurations run startAdsStartup instead.
 */
suspend fun Mapper.Companion.refreshFlagsFromStorage() {
    FlagUpdateCoroutine().update()
    DelayedRefreshJob().run()
}
