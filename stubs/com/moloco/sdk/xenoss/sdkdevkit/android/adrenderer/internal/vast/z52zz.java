// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class z52zz {
    public void z2Z5z(java.util.List a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) { }
}
