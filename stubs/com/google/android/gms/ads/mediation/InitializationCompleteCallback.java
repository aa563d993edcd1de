// Stand-in for Google Mobile Ads, play-services-ads (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.google.android.gms.ads.mediation;

public class InitializationCompleteCallback {
    public void onInitializationSucceeded() { }
    public void onInitializationFailed(java.lang.String a0) { }
}
