// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class i6 {
    public static void z2Z5z(com.applovin.impl.i6 a0, com.applovin.impl.mediation.MaxErrorImpl a1) { }
    public static java.lang.Object z2z5Z(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return null; }
}
