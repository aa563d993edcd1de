/*
 * Declares the contract for a remote connection: adding listeners, disconnecting, fetching the
 * binder wrapper (which may fail with RemoteException) and checking the connection.
 */
package com.zaldavik.drama;

import android.os.RemoteException;

public abstract class RemoteCallHandler {
  public static final ConstantsHolder2 DEFAULT_PROXY = new ConstantsHolder2(null);

  public RemoteCallHandler() {}

  public RemoteCallHandler(int i) {}

  public abstract void addListener(RemoteListener remoteListener);

  public abstract void disconnect();

  public abstract BundleWrapper getBinder() throws RemoteException;

  public abstract boolean isConnected();
}
