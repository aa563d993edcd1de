package com.zaldavik.drama

import android.net.ConnectivityManager
import android.net.Network

/** The network observer's callback: each network that comes or goes updates the loader's online state. */
class NetworkStateCallback(private val provider: DrawAdProvider, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        DrawAdProvider.updateNetworkState(provider, network, true)
    }

    override fun onLost(network: Network) {
        DrawAdProvider.updateNetworkState(provider, network, false)
    }
}
