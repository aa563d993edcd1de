// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** No Graph server: there are no settings to fetch. */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return Z2Z.zz5zz(applicationId, forceRequery);
    }
}
