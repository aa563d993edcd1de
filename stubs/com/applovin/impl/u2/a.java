// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.u2;

public interface a {
    /** A state change of an ad's display. */
    void a(com.applovin.impl.l2 item, com.applovin.impl.t2 state);
}
