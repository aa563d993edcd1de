// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class n8 {
    public static void z2z5Z(com.applovin.impl.n8 a0, java.lang.String a1) { }
    public static void zZ5Z2(com.applovin.impl.n8 a0, android.webkit.WebView a1) { }
    public static void z2Z5z(com.applovin.impl.n8 a0, com.applovin.sdk.AppLovinPostbackListener a1, java.lang.String a2, boolean a3, java.lang.String a4, java.lang.String a5) { }
    public static void zZ5Z5(com.applovin.impl.n8 a0, com.applovin.impl.sdk.network.e a1, com.applovin.sdk.AppLovinPostbackListener a2) { }
}
