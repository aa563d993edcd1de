// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public java.lang.Object getUnitId() { return null; }
    public java.lang.Object getPlacementId() { return null; }
}
