// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class v0 {
    public static void z2Z5z(com.applovin.impl.v0 a0, android.net.Uri a1, android.content.DialogInterface a2, int a3) { }
    public static void zZ5Z2(android.net.Uri a0, android.content.DialogInterface a1, int a2) { }
    public static void z2z5Z(com.applovin.impl.v0 a0, android.app.Activity a1) { }
}
