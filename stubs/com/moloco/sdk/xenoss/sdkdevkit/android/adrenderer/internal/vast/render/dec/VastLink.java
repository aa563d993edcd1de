// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

/** A link the creative carries (z2Z5z: its URL). */
public class VastLink {
    public String z2Z5z;
}
