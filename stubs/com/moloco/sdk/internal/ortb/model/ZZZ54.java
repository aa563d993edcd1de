// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model;

/** The bid extension's media settings (ZZZ53.z2z5Z). */
public class ZZZ54 {
    public java.lang.Boolean z2zz;
    public ZZZ56 z2Z5z;
}
