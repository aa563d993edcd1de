// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.moloco.sdk.internal.publisher;

public class z2z2z {
    public static void z2zz2(java.lang.Object a0) { }
}
