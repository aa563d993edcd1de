// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.out;

public class Campaign {
    public java.lang.Object getId() { return null; }
    public java.lang.Object getIconUrl() { return null; }
    public java.lang.Object getImageUrl() { return null; }
    public java.lang.Object getPackageName() { return null; }
}
