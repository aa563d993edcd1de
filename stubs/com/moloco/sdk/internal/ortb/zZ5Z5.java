// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb;

public class zZ5Z5 {
    public zZ5Z5(java.lang.Object a0) { }
}
