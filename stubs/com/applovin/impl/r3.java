// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class r3 {
    public static void z2Z5z(com.applovin.impl.r3 a0) { }
    public void h() { }
    public static void z2zz(com.applovin.impl.r3 a0, android.content.DialogInterface a1, int a2) { }
}
