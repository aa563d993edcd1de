/*
 * Ties a CacheCleaner2 listener to the shared NetworkMonitor for the app context. onStart adds the
 * listener and registers the monitor. onStop removes it and unregisters the network callback once
 * no listeners remain. Both lock on the monitor, so listener changes and the registration flag
 * change together.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkLifecycleObserver implements ExtendedMarker {
    public final Context appContext;
    public final CacheCleaner2 listener;

    public NetworkLifecycleObserver(Context context, CacheCleaner2 cacheCleaner2) {
        // Keeps the application context, so every lifecycle call passes the same context to
        // getInstance.
        this.appContext = context.getApplicationContext();
        this.listener = cacheCleaner2;
    }

    @Override // com.zaldavik.drama.ExtendedMarker
    public final void onDestroy() {
    }

    @Override // com.zaldavik.drama.ExtendedMarker
    public final void onStart() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.appContext);
        CacheCleaner2 cleaner = this.listener;
        // The listener set is a HashSet, so starting twice with the same listener stores it once.
        synchronized (monitor) {
            ((HashSet) monitor.listeners).add(cleaner);
            monitor.register();
        }
    }

    @Override // com.zaldavik.drama.ExtendedMarker
    public final void onStop() {
        NetworkMonitor monitor = NetworkMonitor.getInstance(this.appContext);
        CacheCleaner2 cleaner = this.listener;
        synchronized (monitor) {
            ((HashSet) monitor.listeners).remove(cleaner);
            // Unregisters only when registered and the set is empty. For example, with two
            // observers started, stopping one leaves the callback active.
            if (monitor.isRegistered && ((HashSet) monitor.listeners).isEmpty()) {
                com.facebook.internal.Z2z registration = (com.facebook.internal.Z2z) monitor.callbackRegistration;
                ((ConnectivityManager) ((LazySupplier) registration.zZ5Z2).getValue()).unregisterNetworkCallback((NetworkCallbackAdapter) registration.zZ5Z5);
                monitor.isRegistered = false;
            }
        }
    }
}
