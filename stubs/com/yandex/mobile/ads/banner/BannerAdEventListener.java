// Stand-in for Yandex Mobile Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.yandex.mobile.ads.banner;

public class BannerAdEventListener {
}
