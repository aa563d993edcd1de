// Stand-in for Yandex Mobile Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.yandex.mobile.ads.rewarded;

public class RewardedAd {
    public void setAdEventListener(com.yandex.mobile.ads.rewarded.RewardedAdEventListener a0) { }
    public java.lang.Object getInfo() { return null; }
}
