// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class e {
    public static void z2Z5z(com.applovin.impl.sdk.e a0) { }
    public static void z2z5Z(com.applovin.impl.sdk.e a0) { }
    public static void zZ5Z2(com.applovin.impl.sdk.e a0, com.applovin.impl.sdk.d.a a1) { }
}
