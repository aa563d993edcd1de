// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.platform;

public class c {
    public static void a(com.vungle.ads.internal.platform.c a0, com.google.android.gms.appset.AppSetIdInfo a1) { }
    public static void a(com.vungle.ads.internal.platform.c a0, com.vungle.ads.internal.network.w a1) { }
}
