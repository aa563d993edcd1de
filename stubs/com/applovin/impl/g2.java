// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class g2 {
    public static void z2Z5z(com.applovin.impl.g2 a0, com.applovin.impl.f2 a1, java.util.List a2) { }
}
