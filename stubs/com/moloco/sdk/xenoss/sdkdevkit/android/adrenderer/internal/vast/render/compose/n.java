// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class n {
    public n() { }
    public n(android.content.Context a0, kotlinx.coroutines.flow.Flow a1, kotlinx.coroutines.flow.Flow a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, java.lang.Object a12) { }
}
