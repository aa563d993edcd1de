// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class g1 {
    public static void z2Z5z(com.applovin.impl.g1 a0, com.applovin.impl.h1 a1, androidx.browser.customtabs.CustomTabsSession a2) { }
    public static void z2zz(com.applovin.impl.g1 a0, java.util.List a1, androidx.browser.customtabs.CustomTabsSession a2) { }
}
