// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class j_2 {
    public static void z2zz(com.applovin.impl.sdk.j_2.a a0, int a1) { }

    public static class a {
    }
}
