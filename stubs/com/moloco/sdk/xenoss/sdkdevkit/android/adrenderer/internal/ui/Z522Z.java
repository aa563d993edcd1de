// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class Z522Z {
    public static void z2Z5z(kotlin.jvm.functions.Function1 a0, androidx.compose.ui.Modifier a1, kotlin.jvm.functions.Function1 a2, androidx.compose.runtime.Composer a3, int a4) { }
}
