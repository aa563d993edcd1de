// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.sdk;

public class o {
    public static void z2Z5z(com.applovin.impl.sdk.o a0, java.lang.Long a1) { }
    public static void z2zz(com.applovin.impl.sdk.o a0, java.lang.Long a1, java.lang.Object a2) { }
}
