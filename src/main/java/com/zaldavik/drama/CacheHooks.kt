package com.zaldavik.drama

import android.app.Application
import android.content.Context

/**
 * The mediation client's settings, built at start from [SdkSetup]; AppInitializer.init takes them
 * (as BackoffConfig).
 */
class CacheHooks(
    @JvmField val context: Context,
    @JvmField val clientId: String,
    @JvmField val platform: String,
    @JvmField val endpoints: List<ItemConfig>,
    @JvmField val entryBySlot: Map<ResourceRef, List<ItemConfig>>,
    @JvmField val extraSlots: Set<AdSourceType>,
    @JvmField val policy: LoadStrategy,
    @JvmField val frequency: ExpirationPolicy,
) {
    /** The client id the integrity check and the logs name the app by. */
    val tag: String get() = clientId

    val application: Application get() = context.applicationContext as Application

    /** How the loaders start ([LoadStrategy]). */
    val mode: LoadStrategy get() = policy

    /**
     * Loader factories by ad type (ad units, extra units, region key); a type without one gets the
     * built-in loader. The app registers none.
     */
    val factories: Map<AdType, (List<*>, List<*>, String?) -> AdapterHandle?> = emptyMap()

    val mapping: Map<AdType, (List<*>, List<*>, String?) -> AdapterHandle?> get() = factories

    /**
     * How long after the last resume of an activity a loader with a single unit still retries after its
     * backoff (SourceLoader.retryAfterDelay). The start passes no such window and the tree holds no value for
     * it, so it is 0: such a loader does not retry after a failed load.
     */
    val maxWindowMillis: Long get() = 0L

    /**
     * How the loaders start once the remote config arrives (RefreshPagesLambda), from [policy]: RefreshCoroutine
     * forces the refresh of new loaders for FIRST and LAST as RefreshPagesLambda does for UNLIMITED and CONFIGURED,
     * so those are the same two values; PRIMARY, the app's policy, starts every loader at once.
     */
    val adLimit: AdLimit
        get() = when (policy) {
            LoadStrategy.PRIMARY -> AdLimit.ONCE_PER_RUN
            LoadStrategy.FIRST -> AdLimit.UNLIMITED
            LoadStrategy.LAST -> AdLimit.CONFIGURED
        }

    /**
     * The ad type the UNLIMITED start loads first unless the remote config's splash type names one
     * (AppInitializer.resolveMode). The app passes none, so an interstitial; the PRIMARY policy never reads it.
     */
    val adLimitConfig: AdType get() = AdType.INTERSTITIAL
}
