// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The VAST ad's click events. */
public final class z2Z5z extends zZ5Z5 {
    public static final z2Z5z z2zz = new z2Z5z();
}
