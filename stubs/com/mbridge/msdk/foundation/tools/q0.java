// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.foundation.tools;

public class q0 {
    public static void b(java.lang.String a0, java.lang.String a1) { }
}
