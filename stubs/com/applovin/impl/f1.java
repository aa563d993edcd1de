// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class f1 {
    public static void Z522Z(com.applovin.impl.f1 a0) { }
    public static void z2Z5z(com.applovin.impl.f1 a0) { }
    public static void z2z5Z(com.applovin.impl.f1 a0) { }
    public static java.lang.Object zZ5Z2(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return null; }
}
