// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal;

public class z2zZ {
    public z2zZ(java.lang.Object a0) { }
}
