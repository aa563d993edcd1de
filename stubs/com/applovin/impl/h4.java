// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class h4 {
    public static void z2z5Z(com.applovin.impl.h4 a0, android.webkit.WebView a1) { }
    public static void zZ5Z5(com.applovin.impl.h4 a0, java.lang.String a1) { }
    public static void zZ5Z2(com.applovin.impl.h4 a0, java.lang.String a1, java.lang.Runnable a2) { }
    public static void z2zz(com.applovin.impl.h4 a0, android.view.View a1, java.util.List a2) { }
}
