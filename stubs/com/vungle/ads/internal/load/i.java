// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.load;

public class i {
    public static void a(com.vungle.ads.internal.load.j_2 a0, java.lang.Throwable a1) { }
    public static void a(com.vungle.ads.internal.load.j_2 a0, com.vungle.ads.internal.model.i3 a1, com.vungle.ads.internal.network.o a2) { }
}
