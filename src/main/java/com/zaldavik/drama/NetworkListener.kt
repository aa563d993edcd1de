package com.zaldavik.drama

import com.blankj.utilcode.util.NetworkUtils

/**
 * Registered by [SdkInitializer] after the content SDK's first failed start: when the network comes
 * back, the start is tried again (the running retries are replaced).
 */
class NetworkListener : NetworkUtils.OnNetworkStatusChangedListener {
    // Nothing to retry until the network is back
    override fun onDisconnected() {}

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        val app = SdkInitializer.appContext ?: return
        if (!SdkInitializer.initializedFlow.value) {
            SdkInitializer.startSdk(app, true)
        }
    }
}
