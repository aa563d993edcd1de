/*
 * Binder interface for a Custom Tabs service. Through it, sessions are created, warmed up, used to
 * prefetch URLs or post messages, and validated. Most calls take a ServiceInterface that names the
 * caller's session. Every method except extraCommand, mayLaunchUrl and postMessage declares
 * RemoteException, because cross-process Binder calls can fail.
 */
package com.zaldavik.drama;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface CustomTabsService extends IInterface {
    /**
     * Replacing '$' with '.' yields android.support.customtabs.ICustomTabsService. Binder uses
     * this descriptor as the interface token, so it must equal the one the remote service checks.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean cancelSession(ServiceInterface serviceInterface, Bundle bundle) throws RemoteException;

    Bundle extraCommand(Bundle bundle, String str);

    boolean keepAliveWithPrefetch(ServiceInterface serviceInterface, Uri uri, Bundle bundle, ArrayList arrayList) throws RemoteException;

    boolean mayLaunchUrl(int i, Uri uri, Bundle bundle, ServiceInterface serviceInterface);

    boolean mayLaunchUrlForResult(int i, Uri uri, Bundle bundle, ServiceInterface serviceInterface) throws RemoteException;

    boolean newSession(ServiceInterface serviceInterface, IBinder iBinder, Bundle bundle) throws RemoteException;

    boolean newSessionWithBundle(ServiceInterface serviceInterface, Bundle bundle) throws RemoteException;

    boolean postMessage(ServiceInterface serviceInterface, Bundle bundle);

    boolean receiveFile(ServiceInterface serviceInterface, Uri uri) throws RemoteException;

    boolean requestPostMessageChannel(ServiceInterface serviceInterface, Uri uri, Bundle bundle) throws RemoteException;

    boolean updateVisuals(long j) throws RemoteException;

    int validateRelationship(ServiceInterface serviceInterface, String str, Bundle bundle) throws RemoteException;

    boolean warmup(ServiceInterface serviceInterface) throws RemoteException;
}
