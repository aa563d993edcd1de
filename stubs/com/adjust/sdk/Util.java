// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class Util {
    private Util() {
    }

    /** Enabled once the SDK was started with a configuration. */
    public static Boolean isEnabledFromActivityStateFile(Context context) {
        return Adjust.config != null;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    /** Reads the advertising id through Play services; null when it cannot be read. */
    public static String getGoogleAdId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }
}
