// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** A listener of z2z5Z (its ZZz2z and Z5255). */
public class Z2z5Z {
    public void z2zz(java.lang.Object a0) { }
}
