package com.zaldavik.drama

/** The settings AppInitializer.init starts the mediation with: the client settings built at start. */
typealias BackoffConfig = CacheHooks

/** The built-in loader of one ad type, when no factory is registered for it. */
typealias DefaultAdapterHandle = RequestPolicy

/** Hears what becomes of an ad shown through AppInitializer.requestWithCallback. */
typealias ShowCallback = (ActivityAdState) -> Unit

/**
 * The pool of loaded ads of [type] (its [code], AdType.code): a [PageCache] whose load path is the
 * one for that type.
 */
fun TypePool(type: AdType, code: Int): PageCache = PageCache(
    type,
    when (type) {
        AdType.INTERSTITIAL -> 0
        AdType.REWARDED -> 1
        AdType.APP_OPEN, AdType.SPLASH -> 2
        AdType.NATIVE -> 3
        AdType.BANNER -> 4
        AdType.NONE -> throw IllegalArgumentException(type.name)
    },
)

/** The ads of the pool still usable. */
fun PageCache.getAvailableCount(): Int = countLiveEntries()

/** Failure counts of a loader's units. */
object AdBackoffStore {
    /** Drops the counts of the units of [type] that hold no usable ad any more. */
    suspend fun expireStaleFailures(type: AdType, failures: MutableMap<String, Int>) {
        val live = ItemRegistry.getBucket(type)?.getLiveEntries()?.map { it.getUnitId() }?.toSet().orEmpty()
        failures.keys.retainAll(live)
    }
}

/** The app's foreground listeners, as AppInitializer names them. */
typealias AppStateListeners = AppStateObservers

/** An ad of the loader's type for [request], waiting as the request allows, or null. */
suspend fun SourceLoader.selectSources(request: ValueKey): AdHolder? = resolve(request) as AdHolder?

/** An ad of this loader's type was handed out for [placement]. */
fun SourceLoader.onHolderPicked(holder: AdHolder, placement: String) = onServed(holder, placement)

/** The listener a loader puts on an ad it hands out (and the other tasks of its kinds). */
typealias AdCallbackTask = TransactionLambda

/** The values the request carries by key. */
val ActivityKey.payload: Map<String, Any?> get() = extras

/** The ad configuration in force: the last one received if it has units, else the app's own units ([GlobalEnv.resolveConfig]). */
fun GlobalEnv.getAdConfig(): AdConfig3 = resolveConfig()

/** Puts the received ad configuration [config] in force. */
fun GlobalEnv.setAdConfig(config: AdConfig3) {
    SettingsStore2.adConfig = config
}

/** The number the reports carry for the ad type. */
val AdType.id: Int get() = code
