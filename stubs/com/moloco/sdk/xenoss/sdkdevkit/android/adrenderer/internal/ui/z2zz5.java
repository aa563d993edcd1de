// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class z2zz5 {
    public static void z2Z5z(java.lang.String a0, androidx.compose.ui.layout.ContentScale a1, androidx.compose.ui.Modifier a2, androidx.compose.runtime.Composer a3, int a4) { }
    public static void z2z5Z() { }
}
