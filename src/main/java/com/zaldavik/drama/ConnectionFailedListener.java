/*
 * Hands a failed Google API client connection result, as received, to an outside handler.
 */
package com.zaldavik.drama;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult it2) {
        com.inmobi.media.ob.a(it2);
    }
}
