/*
 * The receiving side of a Binder interface for notification side-channel calls. onTransact unpacks
 * each incoming Parcel and forwards it to postNotification, cancelNotification or cancelAll, which
 * subclasses implement.
 */
package com.zaldavik.drama;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteNotificationStub extends Binder implements NotificationSideChannel {
    public static final int flags = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION must carry the interface
        // descriptor, or enforceInterface throws SecurityException.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(NotificationSideChannel.DESCRIPTOR);
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION code, answered by writing the descriptor to
        // the reply.
        if (i == 1598968902) {
            parcel2.writeString(NotificationSideChannel.DESCRIPTOR);
            return true;
        }
        if (i == 1) {
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            String readString2 = parcel.readString();
            // A nonzero int means a Notification follows in the parcel; zero means null.
            Notification notification = (Notification) (parcel.readInt() != 0 ? Notification.CREATOR.createFromParcel(parcel) : null);
            postNotification(readString, readInt, readString2, notification);
            return true;
        }
        if (i == 2) {
            // Reads a string, an int and a string in that order, then passes the int first and the
            // two strings in the order they were read.
            String readString3 = parcel.readString();
            cancelNotification(parcel.readInt(), readString3, parcel.readString());
            return true;
        }
        if (i == 3) {
            cancelAll(parcel.readString());
            return true;
        }
        // Any other code falls back to Binder's default handling.
        return super.onTransact(i, parcel, parcel2, i2);
    }
}
