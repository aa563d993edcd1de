// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class zz5z2 {
    /** The sort key of a VAST model; the stand-in's models carry none. */
    public static int zZ5Z2(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z2Z model) {
        return 0;
    }
}
