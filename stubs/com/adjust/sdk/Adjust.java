// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

public final class Adjust {
    static AdjustConfig config;

    private Adjust() {
    }

    /** Keeps the configuration; without a tracker server no session is sent. */
    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** No attribution is ever received here, so the listener is not called. */
    public static void getAttribution(OnAttributionReadListener listener) {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
    }
}
