// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ortb.model;

public class ZZZ52 {
    public ZZZ53 zZ5Z2;
    public java.lang.String z2z5Z;
    public java.lang.Object z2zz;
}
