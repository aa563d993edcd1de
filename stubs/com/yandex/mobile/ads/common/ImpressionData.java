// Stand-in for Yandex Mobile Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    public java.lang.Object getRawData() { return null; }
}
