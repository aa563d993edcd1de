// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

/** Settings of an app, fetched from the Graph server: there is none here, so there are none. */
public final class Z2Z {
    private Z2Z() {
    }

    public static FetchedAppSettings zz5zz(String applicationId, boolean forceRequery) {
        return null;
    }
}
