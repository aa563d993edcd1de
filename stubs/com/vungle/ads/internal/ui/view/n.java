// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.ui.view;

public class n {
    public static void a(com.vungle.ads.internal.ui.view.n a0, float a1, float a2) { }

    /** A click on the ad view: no ad is shown, so nothing follows. */
    public static void a(com.vungle.ads.internal.ui.view.n a0, android.view.View a1) { }
}
