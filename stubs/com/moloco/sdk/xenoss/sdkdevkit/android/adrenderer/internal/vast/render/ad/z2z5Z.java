// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The VAST ad's plain events. */
public final class z2z5Z extends zZ5Z5 {
    public static final z2z5Z zZ5Z5 = new z2z5Z();
    public static final z2z5Z z2zz = new z2z5Z();
    public static final z2z5Z z2z5Z = new z2z5Z();
    public static final z2z5Z Z522Z = new z2z5Z();
    public static final z2z5Z z2Zz2 = new z2z5Z();
    public static final z2z5Z z2Z5z = new z2z5Z();
    public static final z2z5Z z2Zz5 = new z2z5Z();
    public static final z2z5Z zZ5Z2 = new z2z5Z();
}
