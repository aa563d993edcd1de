// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

/** The publisher's ad (z52.Z55Zz): its renderer, its bid extension and its text. */
public class z53 {
    public java.lang.Object z2zz;
    public java.lang.Object z2Z5z;
    public ZZZ2z z2z5Z;
}
