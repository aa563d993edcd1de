// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a {
    public static void z2Z5z(com.mbridge.msdk.config.dynamic.binddata.wrapper.d a0, java.lang.String a1, java.lang.Object a2) { }
}
