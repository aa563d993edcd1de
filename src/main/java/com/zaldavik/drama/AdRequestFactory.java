/*
 * Builds AdMob ad requests that carry requestConfig.target as the request agent and a fixed
 * query-info extras bundle. A non-empty string becomes the ad string. requestConfig must be set
 * before any call.
 */
package com.zaldavik.drama;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public ViewDelegate requestConfig;

    public final AdRequest buildRequest(String str) {
        // An empty string leaves the ad string unset. A null string throws here.
        if (str.isEmpty()) {
            return createBuilder().build();
        }
        return createBuilder().setAdString(str).build();
    }

    public final AdRequest.Builder createBuilder() {
        // Every builder gets the same extras bundle. The target is cast to String, so a non-String
        // target throws ClassCastException.
        AdRequest.Builder networkExtrasBundle = new AdRequest.Builder().setRequestAgent((String) requestConfig.target).addNetworkExtrasBundle(AdMobAdapter.class, BundleHelper.of("query_info_type", "requester_type_5"));
        return networkExtrasBundle;
    }
}
