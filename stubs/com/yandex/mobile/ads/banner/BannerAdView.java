// Stand-in for Yandex Mobile Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    public void setBannerAdEventListener(com.yandex.mobile.ads.banner.BannerAdEventListener a0) { }
}
