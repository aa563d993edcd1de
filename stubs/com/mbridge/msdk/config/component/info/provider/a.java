// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.info.provider;

public class a {
    public static void z2zz(com.mbridge.msdk.config.component.info.provider.a a0, java.util.Map a1) { }
}
