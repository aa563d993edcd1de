// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class z2z5Z {
    public boolean zz5z5;
    public Z2z5Z ZZz2z;
    public Z2z5Z Z5255;
}
