// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class n4 {
    public static void ZZZ55(com.applovin.impl.n4 a0) { }
    public static void Z55Z5(com.applovin.impl.n4 a0) { }
    public static void z2z5z(com.applovin.impl.n4 a0) { }
    public static void Z2Z2(com.applovin.impl.n4 a0) { }
    public static void Z2Z5(com.applovin.impl.n4 a0) { }
    public static void zZ22Z(com.applovin.impl.n4 a0) { }
    public static void Z22(com.applovin.impl.n4 a0) { }
    public static void z2Zz2(com.applovin.impl.n4 a0) { }
    public static void z2zZ(com.applovin.impl.n4 a0) { }
    public static void zz5zz(com.applovin.impl.n4 a0) { }
    public static void Z25(com.applovin.impl.n4 a0) { }
}
