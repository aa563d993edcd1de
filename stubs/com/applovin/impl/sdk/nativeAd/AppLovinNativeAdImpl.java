// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public static java.lang.Object Z522Z(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.Object zZ5Z5(java.lang.Object a0) { return null; }
}
