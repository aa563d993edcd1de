// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public void z2Z5z(com.applovin.impl.mediation.ads.MaxAdViewImpl a0, com.applovin.impl.d3 a1) { }
    public void zZ5Z5(com.applovin.impl.mediation.ads.MaxAdViewImpl a0, com.applovin.impl.d3 a1) { }
}
