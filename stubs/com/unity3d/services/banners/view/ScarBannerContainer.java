// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void z2zz(com.unity3d.services.banners.view.ScarBannerContainer a0) { }
}
