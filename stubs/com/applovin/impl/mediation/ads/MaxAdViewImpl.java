// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void z2Z5z(com.applovin.impl.mediation.ads.MaxAdViewImpl a0, com.applovin.impl.d3 a1) { }
    public static void zZ5Z5(com.applovin.impl.mediation.ads.MaxAdViewImpl a0, com.applovin.impl.d3 a1) { }
}
