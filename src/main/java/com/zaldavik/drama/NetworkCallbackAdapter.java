package com.zaldavik.drama;

import android.net.ConnectivityManager;
import android.net.Network;

/** Tells {@link NetworkMonitor}'s listeners that the default network came or went. */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkCallbackAdapter(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        this.monitor.notifyListeners(true);
    }

    @Override
    public void onLost(Network network) {
        this.monitor.notifyListeners(false);
    }
}
