// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.mbridge.msdk.config.dynamic.utils.image;

public class b {
    public static void Z522Z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void zZ5Z5(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void z2Z5z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
    public static void z2z5Z(android.graphics.Bitmap a0, android.widget.ImageView a1) { }
}
