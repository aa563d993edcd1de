// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class m {
    public static void z2zz(com.applovin.impl.sdk.m a0) { }
    public static void zZ5Z5(com.applovin.impl.sdk.m a0) { }
    public static void z2z5Z(com.applovin.impl.sdk.m a0) { }
    public static void zZ5Z2(com.applovin.impl.sdk.m a0, com.applovin.sdk.AppLovinBidTokenCollectionListener a1) { }
    public static void z2Z5z(com.applovin.impl.sdk.m a0, java.lang.String a1, int a2, java.lang.String a3) { }

    public interface d {
    }
}
