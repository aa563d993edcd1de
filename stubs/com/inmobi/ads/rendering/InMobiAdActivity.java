// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
    public static boolean a(com.inmobi.ads.rendering.InMobiAdActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean b(com.inmobi.ads.rendering.InMobiAdActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean c(com.inmobi.ads.rendering.InMobiAdActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean d(com.inmobi.ads.rendering.InMobiAdActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
}
