// Stand-in for the AppsFlyer SDK (com.appsflyer): declares only what the app calls; events are not sent anywhere.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB,
    TOPON_PTE,
    APPLOVIN_MAX,
    TRADPLUS,
    CUSTOM_MEDIATION
}
