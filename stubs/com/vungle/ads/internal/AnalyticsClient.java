// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal;

public class AnalyticsClient {
    public static void a(com.vungle.ads.internal.executor.j_2 a0) { }
}
