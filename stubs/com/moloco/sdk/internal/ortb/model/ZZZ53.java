// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model;

/** The bid's extension (ZZZ52.zZ5Z2). */
public class ZZZ53 {
    public ZZZ54 z2z5Z;
    public java.lang.Object zZ5Z2;
    public ZZZ55 z2zz;
}
