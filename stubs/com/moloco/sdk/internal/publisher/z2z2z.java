// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

public class z2z2z {
    public static void z2zz2(java.lang.Object a0) { }
    public static java.lang.Object z2zz(java.lang.Object a0) { return null; }
    public static java.lang.Object ZZZ2Z(java.lang.Object a0) { return null; }
    public static java.lang.Object zZ5Z5(java.lang.Object a0) { return null; }
    /** Pixels to dp, by the screen's density. */
    public static float z2zz(int a0) { return a0 / android.content.res.Resources.getSystem().getDisplayMetrics().density; }
}
