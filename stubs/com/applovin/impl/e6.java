// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class e6 {
    public static void z2Z5z(com.applovin.impl.e6 a0, boolean a1, com.applovin.impl.r2 a2, java.lang.Exception a3) { }
}
