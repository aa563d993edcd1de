package com.zaldavik.drama

/**
 * The remote settings as [StartupTracker.getSettings] hands them out: the copy read from storage at
 * first use, until [AdConfigStore] holds the server's; their listeners hear of each loaded copy.
 */
object AdConfigCache {
    @Volatile
    var cachedConfig: AdConfig7? = null
        get() = AdConfigStore.keyChain ?: field

    val configKey: String
        get() = AdConfigStore.cacheKey

    fun onConfigLoaded(config: AdConfig7) {
        for (listener in AdConfigStore.keyChainListener) {
            listener(config)
        }
    }
}
