// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.presenter;

public class r {
    public static void d(com.vungle.ads.internal.presenter.r a0) { }
    public static void c(com.vungle.ads.internal.presenter.r a0) { }
    public static void e(com.vungle.ads.internal.presenter.r a0) { }
}
