// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.executor;

public class j_2 {
    public static void c(com.vungle.ads.internal.executor.j_2 a0) { }
    public static void a(com.vungle.ads.internal.executor.j_2 a0) { }
    public static void b(com.vungle.ads.internal.executor.j_2 a0) { }
}
