// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class c2 {
    public static void ZZZ2Z(com.applovin.impl.c2 a0) { }
    public static void z2zZ(com.applovin.impl.c2 a0) { }
    public static void zz5zz(com.applovin.impl.c2 a0) { }
    public static void Z22(com.applovin.impl.c2 a0) { }
    public static void zZ22Z(com.applovin.impl.c2 a0) { }
    public static void Z55Z2(com.applovin.impl.c2 a0) { }
    public static void Z2Z5(com.applovin.impl.c2 a0) { }
}
