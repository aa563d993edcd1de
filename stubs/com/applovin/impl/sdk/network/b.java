// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk.network;

public class b {
    public static void z2Z5z(com.applovin.impl.sdk.network.b a0, com.applovin.impl.sdk.network.d a1, com.applovin.sdk.AppLovinPostbackListener a2) { }
}
