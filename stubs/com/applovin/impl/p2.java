// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class p2 {
    public static void z2Z5z(com.applovin.impl.p2 a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void zZ5Z5(com.applovin.impl.p2 a0, com.applovin.impl.sdk.ad.b a1) { }
    public static void z2Zz5(com.applovin.impl.p2 a0, android.content.Context a1) { }
    public static void z2z5Z(com.applovin.impl.p2 a0, int a1) { }
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return null; }
}
