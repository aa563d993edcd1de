// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class z4 {
    public static com.applovin.impl.z4 a(java.lang.String a0, java.lang.Long a1) { return null; }
}
