// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class z2z22 {
    public z2z22(kotlin.jvm.functions.Function0 a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2) { }
}
