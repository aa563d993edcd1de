// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class ReadyCallback {
    public ReadyCallback() { }
    public ReadyCallback(int a0, kotlin.jvm.functions.Function0 a1) { }
}
