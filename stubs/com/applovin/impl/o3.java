// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class o3 {
    public static void z2zz(com.applovin.impl.o3 a0, android.content.Context a1) { }
}
