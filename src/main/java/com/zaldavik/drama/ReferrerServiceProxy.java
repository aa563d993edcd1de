/*
 * Binder client proxy: requestReferrer writes the interface token and a bundle into a parcel,
 * sends transaction code 1 to remote, and reads back an optional bundle. remote must be set before
 * any call.
 */
package com.zaldavik.drama;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReferrerServiceProxy implements ServiceInterface2 {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.miui.referrer.IGetAppsReferrerService");
            // Marks the bundle argument as present.
            obtain.writeInt(1);
            // bundle must be non-null, as it is written without a check.
            bundle.writeToParcel(obtain, 0);
            if (!this.remote.transact(1, obtain, obtain2, 0)) {
                int defaultImplFlag = ReferrerServiceStub.defaultImplFlag;
            }
            obtain2.readException();
            // A nonzero marker means a bundle follows; zero returns null.
            if (obtain2.readInt() != 0) {
                return (Bundle) Bundle.CREATOR.createFromParcel(obtain2);
            }
            return null;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
