// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class Z55Z5 {
    public void z2z5Z(java.lang.Object a0) { }
    public void zZ5Z5(boolean a0) { }
    public void zZ5Z2(boolean a0, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z a1) { }
}
