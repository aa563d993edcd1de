// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.adview;

public class a {
    public static void zz5zz(com.applovin.impl.adview.a a0, android.content.DialogInterface a1) { }
    public static void z2zz(com.applovin.impl.adview.a a0, android.view.MotionEvent a1) { }
    public static void Z2Z5(com.applovin.impl.adview.a a0, android.webkit.WebView a1) { }
    public static void z2Zz2(com.applovin.impl.adview.a a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void Z2Z2(com.applovin.impl.adview.a a0, int a1) { }
    public static void Z522Z(com.applovin.impl.adview.a a0, java.lang.String a1, java.lang.String a2) { }
}
