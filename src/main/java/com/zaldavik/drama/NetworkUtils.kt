package com.zaldavik.drama

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network facts sent with the device parameters of the API requests. */
object NetworkUtils {
    /** "true" when the active network goes through a VPN, else "false". */
    @JvmStatic
    fun isVpnUsed(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        return (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true).toString()
    }
}
