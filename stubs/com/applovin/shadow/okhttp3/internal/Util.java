// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.shadow.okhttp3.internal;

public class Util {
    public static com.applovin.shadow.okhttp3.EventListener z2zz(com.applovin.shadow.okhttp3.EventListener a0, com.applovin.shadow.okhttp3.Call a1) { return null; }
}
