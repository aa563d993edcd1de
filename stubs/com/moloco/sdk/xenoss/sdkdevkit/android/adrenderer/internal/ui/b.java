// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class b {
    public static void a(b a0, java.lang.String a1, android.view.View a2) { }
}
