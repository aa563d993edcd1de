// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model;

/** The bid extension's ad settings (ZZZ53.z2zz). */
public class ZZZ55 {
    public java.lang.Object Z522Z;
}
