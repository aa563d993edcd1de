// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.acm.http;

public class z2zz {
    public static java.lang.Object z2zz;
    public static java.lang.Object z2Z5z;
}
