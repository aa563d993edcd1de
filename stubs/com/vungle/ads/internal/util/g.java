// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.util;

public class g {
    public static void a(int a0, int a1, com.vungle.ads.internal.util.j_2 a2, android.view.Window a3, android.graphics.Rect a4, kotlin.jvm.functions.Function1 a5) { }
}
