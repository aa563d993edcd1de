// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal;

public class r1 {
    public static boolean a(com.vungle.ads.internal.r1 a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
}
