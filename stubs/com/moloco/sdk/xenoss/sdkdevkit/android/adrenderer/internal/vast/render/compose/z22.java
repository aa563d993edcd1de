// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class z22 {
    public static void z2zz(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.z2zz a0, kotlin.jvm.functions.Function0 a1, androidx.compose.ui.Modifier a2, androidx.compose.runtime.Composer a3, int a4) { }
    public static java.lang.Object z2Z5z(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
}
