// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class Z522z {
    public java.lang.Object z2Z5z(androidx.compose.runtime.internal.ComposableLambdaImpl a0, androidx.compose.runtime.Composer a1, int a2) { return null; }
}
