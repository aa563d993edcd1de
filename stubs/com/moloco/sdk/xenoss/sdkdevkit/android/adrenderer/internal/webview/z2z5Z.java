// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public class z2z5Z {
    public static void z2zz(android.webkit.WebView a0, androidx.compose.ui.Modifier a1, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ZZZ52 a2, androidx.compose.runtime.Composer a3, int a4) { }
}
