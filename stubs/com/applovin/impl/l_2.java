// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class l_2 {
    public static void z2z5Z(com.applovin.impl.l_2 a0, android.content.DialogInterface a1) { }
}
