// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class l_2 {
    public static void Z522Z(com.applovin.impl.sdk.l_2 a0, java.lang.String a1) { }
    public static void z2Zz2(com.applovin.impl.sdk.l_2 a0, com.applovin.sdk.AppLovinSdkInitializationConfiguration a1) { }
}
