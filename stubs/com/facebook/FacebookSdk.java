// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.content.Context;

/** The SDK is never initialized here (the app calls no sdkInitialize). */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return Z2Z.z2zz != null;
    }

    public static Context getApplicationContext() {
        if (Z2Z.z2zz == null) {
            throw new FacebookException("The SDK has not been initialized");
        }
        return Z2Z.z2zz;
    }

    public static String getApplicationId() {
        if (Z2Z.z2zz == null) {
            throw new FacebookException("The SDK has not been initialized");
        }
        return Z2Z.appId;
    }
}
