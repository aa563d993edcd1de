// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class a1 {
    public static void z2zz(com.applovin.impl.a1 a0, com.applovin.impl.w0 a1, android.app.Activity a2) { }
}
