// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class y1 {
    public static void Z2Z2(com.applovin.impl.y1 a0, java.lang.String a1) { }
    public static void z2Z5z(com.applovin.impl.y1 a0, java.lang.String a1) { }
    public static void Z55Z5(com.applovin.impl.y1 a0, com.applovin.impl.b a1, com.applovin.impl.u4 a2) { }
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1) { return null; }
}
