package com.zaldavik.drama

import kotlinx.coroutines.Job

/**
 * The remote settings as the start screen loads them: the running fetch, the stored copy and the
 * server fetch, kept by [AdConfigStore]; [settings] receives the ad-load reports when a receiver is set.
 */
object AdConfigManager {

    /** The settings fetch started by the splash screen; a new one starts only when this is not active. */
    var fetchJob: Job?
        get() = AdConfigStore.keyChainJob
        set(value) {
            AdConfigStore.keyChainJob = value
        }

    /** Receiver of the ad-load report parameters ([MapSuspendLambda]); none by default. */
    @Volatile
    var settings: ((Map<String, Any?>) -> Unit)? = null

    /** The settings stored under [key], parsed; null when none are stored. */
    @JvmStatic
    fun readConfig(key: String): Any? = AbstractHolderBase.parseJsonModel(key)

    /** The settings from the server; null on any failure. */
    suspend fun fetchConfig(): AdConfig7? = AdConfigStore.fetchFromServerSuspend()

    /** Stores fetched settings and tells their listeners; null leaves the current ones. */
    suspend fun applyConfig(config: AdConfig7?) = AdConfigStore.applySuspend(config)
}
