// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void z2zz(com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer a0, int a1) { }
    public static java.lang.Object z2z5Z(java.lang.Object a0) { return null; }
    public static java.lang.Object z2Z5z(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
