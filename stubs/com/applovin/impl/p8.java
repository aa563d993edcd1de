// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class p8 {
    public static void z2Z5z(android.webkit.WebView a0, java.lang.String a1) { }
    public static void zZ5Z2(android.webkit.WebView a0, java.lang.String a1) { }
    public static void z2zz(android.webkit.WebView a0, java.lang.String a1, com.applovin.impl.u4 a2) { }
}
