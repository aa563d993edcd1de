// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class i8 {
    public static void z2zz(com.applovin.impl.i8 a0, java.lang.ref.WeakReference a1) { }
}
