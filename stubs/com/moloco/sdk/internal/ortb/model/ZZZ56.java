// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model;

/** A media setting's flag (ZZZ54.z2Z5z). */
public class ZZZ56 {
    public java.lang.Boolean z2zz;
}
