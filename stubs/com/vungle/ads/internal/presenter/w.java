// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.presenter;

public class w {
    public static void a(com.vungle.ads.internal.presenter.w a0, android.content.DialogInterface a1, int a2) { }
    public static void a(com.vungle.ads.internal.presenter.w a0, android.content.DialogInterface a1) { }
}
