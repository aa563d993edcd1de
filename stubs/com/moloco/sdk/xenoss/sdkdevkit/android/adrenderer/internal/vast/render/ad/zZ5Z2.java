// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** A VAST ad event carrying a value (z2zz). */
public final class zZ5Z2 extends zZ5Z5 {
    public final Object z2zz;

    public zZ5Z2(Object value) {
        this.z2zz = value;
    }
}
