// Stand-in for Yandex Mobile Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
    public void setAdEventListener(com.yandex.mobile.ads.interstitial.InterstitialAdEventListener a0) { }
    public java.lang.Object getInfo() { return null; }
}
