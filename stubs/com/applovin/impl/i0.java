// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class i0 {
    public static void z2zz(com.applovin.impl.i0 a0, boolean a1, java.lang.Runnable a2) { }
}
