// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

/** Orders waterfall entries: with no networks loaded here, all entries rank alike. */
public class e8 {
    public static int z2zz(f8 a, f8 b) { return 0; }
}
