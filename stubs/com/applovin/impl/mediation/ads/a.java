// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation.ads;

public class a {
    public static void z2zz(java.lang.String a0, java.lang.String a1, com.applovin.mediation.MaxAdFormat a2, java.lang.String a3, com.applovin.impl.sdk.l_2 a4, java.lang.String a5) { }

    public static class a_2 {
    }
}
