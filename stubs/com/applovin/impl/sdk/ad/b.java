// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk.ad;

public class b {
    public static java.lang.Object z2Zz5(com.applovin.impl.sdk.ad.b a0, android.view.MotionEvent a1, boolean a2, com.applovin.impl.j5 a3) { return null; }
    public static java.lang.Object z2z5Z(com.applovin.impl.sdk.ad.b a0, com.applovin.impl.j5 a1) { return null; }
    public static java.lang.Object zZ5Z2(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
