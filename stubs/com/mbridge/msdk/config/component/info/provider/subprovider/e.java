// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class e {
    public static void z2Z5z(com.mbridge.msdk.config.component.info.provider.subprovider.e a0, com.mbridge.msdk.config.component.info.provider.listener.a a1) { }
    public static void z2zz(com.mbridge.msdk.config.component.info.provider.subprovider.e a0, android.content.Context a1) { }
}
