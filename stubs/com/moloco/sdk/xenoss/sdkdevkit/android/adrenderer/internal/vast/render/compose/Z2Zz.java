// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class Z2Zz {
    public static void z2zz(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2z5Z a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function6 a2, androidx.compose.ui.Modifier a3, androidx.compose.runtime.Composer a4, int a5) { }
}
