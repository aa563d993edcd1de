/*
 * A Binder base for the receiver service interface. asInterface returns the local implementation
 * when the binder belongs to this process. Otherwise it wraps the binder in a ReceiverServiceProxy
 * for calls across processes.
 */
package com.zaldavik.drama;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        // The instanceof check rejects a local interface registered under the same descriptor but
        // of another type.
        if (queryLocalInterface != null && (queryLocalInterface instanceof ReceiverService)) {
            return (ReceiverService) queryLocalInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.binder = iBinder;
        return proxy;
    }
}
