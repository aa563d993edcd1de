/*
 * Calls a remote install-referrer service over Binder. sendReferrer packs a bundle and a callback
 * into a parcel, runs transaction 1 and rethrows any exception the service reported.
 */
package com.zaldavik.drama;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerAgentProxy implements InstallReferrerAgent {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   public final void sendReferrer(Bundle bundle, InstallReferrerCallback callback) throws RemoteException {
      Parcel obtain = Parcel.obtain();
      Parcel obtain2 = Parcel.obtain();

      try {
         obtain.writeInterfaceToken("com.sec.android.app.samsungapps.lib.IInstallReferrerAgentAPI");
         // The 1 marks a non-null bundle ahead of its contents, which is the layout generated AIDL
         // stubs expect.
         obtain.writeInt(1);
         bundle.writeToParcel(obtain, 0);
         obtain.writeStrongBinder(callback);
         if (!this.remote.transact(1, obtain, obtain2, 0)) {
            int fallbackCode = InstallReferrerAgentStub.fallbackCode;
         }

         obtain2.readException();
      } finally {
         // Both parcels go back to the pool even when transact or readException throws.
         obtain2.recycle();
         obtain.recycle();
      }
   }
}
