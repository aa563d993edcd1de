/*
 * Receives binder transactions for a custom tabs service and turns each one into a call on the
 * abstract CustomTabsService methods that a subclass implements. onTransact checks the interface
 * token, reads the arguments from the incoming parcel, calls the method, then writes a
 * no-exception marker and the result to the reply. Booleans go back as int 1 or 0, the
 * relationship check returns its int directly, and extraCommand returns a Bundle. Unknown codes go
 * to Binder's default handling.
 */
package com.zaldavik.drama;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder-side stub that dispatches CustomTabsService transactions to the abstract methods. Each
 * case reads its arguments in the exact order the caller wrote them, and that order does not
 * always match the parameter order.
 */
public abstract class RemoteStub extends Binder implements CustomTabsService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RemoteStub() {
        // Registers this object under CustomTabsService.DESCRIPTOR, so queryLocalInterface with
        // that descriptor in the same process returns it directly instead of a proxy.
        attachInterface(this, CustomTabsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CustomTabsService.DESCRIPTOR;
        // Only user transaction codes, FIRST_CALL_TRANSACTION 1 through LAST_CALL_TRANSACTION
        // 16777215, must carry the descriptor token; enforceInterface throws SecurityException if
        // the token differs.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // 1598968902 is the interface transaction: reply with the descriptor
        if (i != 1598968902) {
            switch (i) {
                case 2: {
                    boolean updateVisuals = updateVisuals(parcel.readLong());
                    parcel2.writeNoException();
                    parcel2.writeInt(updateVisuals ? 1 : 0);
                    return true;
                }
                case 3: {
                    // The callback binder is turned into a ServiceInterface through
                    // ServiceInterfaces.asInterface before the call.
                    boolean warmup = warmup(ServiceInterfaces.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    parcel2.writeInt(warmup ? 1 : 0);
                    return true;
                }
                case 4: {
                    // Order in the parcel: callback binder, Uri, Bundle, then a typed list of
                    // Bundles.
                    boolean keepAliveWithPrefetch = keepAliveWithPrefetch(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Uri) AdWebBridge.readParcelable(parcel, Uri.CREATOR), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR), parcel.createTypedArrayList(Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(keepAliveWithPrefetch ? 1 : 0);
                    return true;
                }
                case 5: {
                    String readString = parcel.readString();
                    // The string is read before the Bundle even though it is the second argument;
                    // swapping these reads would misalign every later value in the parcel.
                    Bundle extraCommand = extraCommand((Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR), readString);
                    parcel2.writeNoException();
                    // The reply carries a Bundle written with flag 1 rather than an int.
                    AdWebBridge.writeParcelable(parcel2, extraCommand, 1);
                    return true;
                }
                case 6: {
                    boolean postMessage = postMessage(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(postMessage ? 1 : 0);
                    return true;
                }
                case 7: {
                    boolean receiveFile = receiveFile(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Uri) AdWebBridge.readParcelable(parcel, Uri.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(receiveFile ? 1 : 0);
                    return true;
                }
                case 8: {
                    // Unlike the boolean codes, the relationship result is written as the raw int.
                    int validateRelationship = validateRelationship(ServiceInterfaces.asInterface(parcel.readStrongBinder()), parcel.readString(), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(validateRelationship);
                    return true;
                }
                case 9: {
                    ServiceInterface callback = ServiceInterfaces.asInterface(parcel.readStrongBinder());
                    // The callback binder comes first in the parcel but is passed last; after it
                    // come an int, a Uri and a Bundle.
                    boolean mayLaunchUrlForResult = mayLaunchUrlForResult(parcel.readInt(), (Uri) AdWebBridge.readParcelable(parcel, Uri.CREATOR), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR), callback);
                    parcel2.writeNoException();
                    parcel2.writeInt(mayLaunchUrlForResult ? 1 : 0);
                    return true;
                }
                case 10: {
                    boolean cancelSession = cancelSession(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(cancelSession ? 1 : 0);
                    return true;
                }
                case 11: {
                    boolean requestPostMessageChannel = requestPostMessageChannel(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Uri) AdWebBridge.readParcelable(parcel, Uri.CREATOR), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(requestPostMessageChannel ? 1 : 0);
                    return true;
                }
                case 12: {
                    ServiceInterface callback = ServiceInterfaces.asInterface(parcel.readStrongBinder());
                    // Unlike code 9, the Uri is read before the int here: callback, Uri, int, then
                    // Bundle.
                    Uri uri = (Uri) AdWebBridge.readParcelable(parcel, Uri.CREATOR);
                    boolean mayLaunchUrl = mayLaunchUrl(parcel.readInt(), uri, (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR), callback);
                    parcel2.writeNoException();
                    parcel2.writeInt(mayLaunchUrl ? 1 : 0);
                    return true;
                }
                case 13: {
                    boolean newSessionWithBundle = newSessionWithBundle(ServiceInterfaces.asInterface(parcel.readStrongBinder()), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(newSessionWithBundle ? 1 : 0);
                    return true;
                }
                case 14: {
                    // The second argument is passed on as a raw IBinder, without conversion
                    // through asInterface.
                    boolean newSession = newSession(ServiceInterfaces.asInterface(parcel.readStrongBinder()), parcel.readStrongBinder(), (Bundle) AdWebBridge.readParcelable(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(newSession ? 1 : 0);
                    return true;
                }
                default:
                    // Codes not listed here, including 1, go to Binder.onTransact.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
        parcel2.writeString(str);
        return true;
    }
}
