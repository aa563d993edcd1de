// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

public class z2z5Z {
    public VastLink zz5z2;
    public ClickState z2Z55;
    public UrlOpener Z2Z;
    public kotlinx.coroutines.CoroutineScope ZZz55;
}
