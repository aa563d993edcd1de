// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class n7 {
    public static void z2zz(com.applovin.impl.sdk.l_2 a0, java.lang.String a1, com.applovin.impl.sdk.ad.b a2) { }
}
