// Stand-in for Verve HyBid SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package net.pubnative.lite.sdk.models;

public class AdData {
    public java.lang.Object getStringField(java.lang.String a0) { return null; }
    public java.lang.Object getURL() { return null; }
    public java.lang.Object getHtml() { return null; }
}
