// Stand-in for Tapjoy SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.tapjoy;

public class TJPlacement {
    public java.lang.Object getName() { return null; }
    public java.lang.Object getVideoListener() { return null; }
}
