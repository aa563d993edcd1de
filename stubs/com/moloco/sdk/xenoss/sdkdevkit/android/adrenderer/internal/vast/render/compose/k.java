// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

/** Built from a context, a flow, an int and a bottom padding in pixels; keeps them. */
public class k {
    public final android.content.Context a0;
    public final kotlinx.coroutines.flow.Flow a1;
    public final int a2;
    public final int a3;

    public k(android.content.Context a0, kotlinx.coroutines.flow.Flow a1, int a2, int a3) {
        this.a0 = a0;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
    }
}
