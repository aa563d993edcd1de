package com.zaldavik.drama

/** The state [SuspendContinuation9] is the continuation of: [fetchConfig] fetches the ad settings again. */
class ErrorState {
    companion object {
        /** The ad settings from the server ([AdConfigManager.fetchConfig]); null on any failure. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        suspend fun fetchConfig(state: ErrorState): AdConfig7? = AdConfigManager.fetchConfig()
    }
}
