// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void z2zz(com.mbridge.msdk.config.component.vc.VCCpt a0) { }
}
