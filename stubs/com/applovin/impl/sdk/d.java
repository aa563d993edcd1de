// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class d {
    public static void z2zz(com.applovin.impl.sdk.d a0, com.applovin.impl.sdk.ad.b a1, com.applovin.impl.sdk.d.b a2) { }

    public static class a {
    }

    public interface b {
    }
}
