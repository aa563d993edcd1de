// Stand-in for Yandex Mobile Ads monetization classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.monetization.ads.nativeads.view.pager;

public class MultiBannerControlsContainer {
    public static void z2zz(com.monetization.ads.nativeads.view.pager.MultiBannerControlsContainer a0, android.view.View a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9) { }
}
