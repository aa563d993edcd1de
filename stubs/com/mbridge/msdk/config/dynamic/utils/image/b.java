// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.dynamic.utils.image;

public class b {
    public static void Z522Z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void zZ5Z5(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void z2Z5z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void z2z5Z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void z2zz(android.graphics.Bitmap[] a0, android.widget.ImageView a1) { }
    public static void zZ5Z2(android.graphics.Bitmap a0, int a1, int a2, android.widget.ImageView a3) { }
    public static void z2Zz5(android.widget.ImageView a0, com.mbridge.msdk.video.dynview.shape.a a1) { }
}
