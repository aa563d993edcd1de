// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.setting;

public class i {
    public static void z2zz(java.lang.String a0, com.mbridge.msdk.setting.i a1) { }
}
