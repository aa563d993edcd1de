package com.zaldavik.drama;

import android.os.IBinder;
import android.os.IInterface;

/** Turns the callback binder a custom tabs client sends into its {@link ServiceInterface}: the local one, or a proxy. */
public final class ServiceInterfaces {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    private ServiceInterfaces() {
    }

    public static ServiceInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ServiceInterface) {
            return (ServiceInterface) local;
        }
        return new Proxy(binder);
    }

    /** A callback in another process, reached through its binder. */
    static final class Proxy implements ServiceInterface {
        final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }
    }
}
