// Stand-in for Smaato SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smaato.sdk.interstitial;

public class InterstitialAdBase {
    public java.lang.Object getCreativeId() { return null; }
    public java.lang.Object getSessionId() { return null; }
}
