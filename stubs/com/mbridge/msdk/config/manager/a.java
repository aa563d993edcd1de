// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.manager;

public class a {
    public static void z2zz(com.mbridge.msdk.config.manager.a a0, android.content.Context a1, java.lang.String a2) { }
}
