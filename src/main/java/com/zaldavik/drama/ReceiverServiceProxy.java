package com.zaldavik.drama;

import android.os.IBinder;

/** The client side of the receiver service: calls go to the service through its binder. */
public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
