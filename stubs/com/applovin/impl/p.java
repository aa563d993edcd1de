// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class p {
    public static void z2zz(com.applovin.impl.p a0, com.applovin.impl.sdk.l_2 a1, com.applovin.impl.n a2, com.applovin.impl.l2 a3, com.applovin.impl.t2 a4) { }
}
