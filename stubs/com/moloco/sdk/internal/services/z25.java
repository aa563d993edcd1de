// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.services;

public class z25 {
    public z25(java.lang.Object a0, java.lang.Object a1) { }
}
