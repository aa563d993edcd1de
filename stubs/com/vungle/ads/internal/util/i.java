// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.util;

public class i {
    public static void a(com.vungle.ads.internal.util.j_2 a0, android.graphics.Bitmap a1, int a2) { }
}
