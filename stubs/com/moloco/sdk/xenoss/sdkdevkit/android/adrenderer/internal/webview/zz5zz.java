// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public class zz5zz {
    public static void z2Z5z(android.app.Activity a0, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z a1, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v a2, int a3, kotlin.jvm.functions.Function1 a4, kotlin.jvm.functions.Function0 a5, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.z2Zz5 a6, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Z522z a7, kotlin.jvm.functions.Function11 a8, androidx.compose.runtime.internal.ComposableLambdaImpl a9, kotlin.jvm.functions.Function0 a10, androidx.compose.runtime.Composer a11, int a12) { }
}
