// Stand-in for Verve HyBid SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package net.pubnative.lite.sdk.models;

public class Ad {
    public java.lang.Object getVast() { return null; }
    public java.lang.Object toJson() { return null; }
    public java.lang.Object getMeta(java.lang.String a0) { return null; }
}
