// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.session;

public class b {
    public static void a(com.vungle.ads.internal.session.b a0, java.lang.String a1) { }
    public static java.lang.Object a(com.vungle.ads.internal.session.b a0) { return null; }
}
