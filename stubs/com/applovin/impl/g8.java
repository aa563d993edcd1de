// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class g8 {
    public static android.view.WindowInsets z2zz(com.applovin.impl.sdk.l_2 a0, android.view.View a1, android.view.WindowInsets a2) { return null; }
}
