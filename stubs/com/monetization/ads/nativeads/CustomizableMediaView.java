// Stand-in for Yandex Mobile Ads monetization classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.monetization.ads.nativeads;

public class CustomizableMediaView {
    public static void z2zz(com.monetization.ads.nativeads.CustomizableMediaView a0) { }
}
