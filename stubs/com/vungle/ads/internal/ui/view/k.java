// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.ui.view;

public class k {
    public static boolean a(com.vungle.ads.internal.ui.view.k a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
}
