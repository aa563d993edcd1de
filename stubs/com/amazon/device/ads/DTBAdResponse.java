// Stand-in for Amazon APS SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.amazon.device.ads;

public class DTBAdResponse {
    public java.lang.Object getBidId() { return null; }
    public java.lang.Object getCrid() { return null; }
    public java.lang.Object getRenderingMap() { return null; }
}
