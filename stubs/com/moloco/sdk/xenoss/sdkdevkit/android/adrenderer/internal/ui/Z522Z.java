// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class Z522Z {
    public static void z2Z5z(kotlin.jvm.functions.Function1 a0, androidx.compose.ui.Modifier a1, kotlin.jvm.functions.Function1 a2, androidx.compose.runtime.Composer a3, int a4) { }
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return null; }
}
