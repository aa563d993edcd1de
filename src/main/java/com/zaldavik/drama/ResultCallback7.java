package com.zaldavik.drama;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for delivering a result code and a Bundle across processes, identified by
 * DESCRIPTOR.
 */
public interface ResultCallback7 extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted interface name.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onResult(int code, Bundle bundle) throws RemoteException;
}
