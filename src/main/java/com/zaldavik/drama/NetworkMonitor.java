package com.zaldavik.drama;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The process's watch of the default network: its listeners ({@link BooleanCallback}s such as {@link CacheCleaner2},
 * added by {@link NetworkLifecycleObserver}) hear whether it is connected; the callback is registered while any listens.
 */
public final class NetworkMonitor {
    private static volatile NetworkMonitor instance;

    public final HashSet listeners = new HashSet();
    public boolean isRegistered;
    /** The connectivity manager (a {@link LazySupplier}) and the network callback ({@link NetworkCallbackAdapter}). */
    public final com.facebook.internal.Z2z callbackRegistration;

    private NetworkMonitor(Context context) {
        final Context appContext = context.getApplicationContext();
        this.callbackRegistration = new com.facebook.internal.Z2z(0);
        this.callbackRegistration.zZ5Z2 = new LazySupplier(() -> appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
        this.callbackRegistration.zZ5Z5 = new NetworkCallbackAdapter(this);
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    /** Registers the network callback, once. */
    public final void register() {
        if (this.isRegistered || this.listeners.isEmpty()) {
            return;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) ((LazySupplier) this.callbackRegistration.zZ5Z2).getValue();
            manager.registerDefaultNetworkCallback((NetworkCallbackAdapter) this.callbackRegistration.zZ5Z5);
            this.isRegistered = true;
        } catch (RuntimeException e) {
            Log.w(NetworkMonitor.class.getSimpleName(), e);
        }
    }

    /** Tells each listener whether the network is connected. */
    public final void notifyListeners(boolean connected) {
        ArrayList copy;
        synchronized (this) {
            copy = new ArrayList(this.listeners);
        }
        for (Object listener : copy) {
            ((BooleanCallback) listener).onBooleanChanged(connected);
        }
    }
}
