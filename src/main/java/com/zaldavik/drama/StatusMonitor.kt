package com.zaldavik.drama

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData

/** Watches the device's network: [liveData] holds whether a connection to the internet is up. */
object StatusMonitor {
    @JvmField
    val liveData = MutableLiveData<Boolean>()

    private var started = false

    private val manager: ConnectivityManager?
        get() = AppContextHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    @JvmStatic
    fun start() {
        if (started) return
        val cm = manager ?: return
        started = true
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = refresh()
            override fun onLost(network: Network) = refresh()
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = refresh()
        })
    }

    /** Whether the internet is reachable now. */
    @JvmStatic
    fun isAvailable(): Boolean {
        val cm = manager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun refresh() {
        liveData.postValue(isAvailable())
    }
}
