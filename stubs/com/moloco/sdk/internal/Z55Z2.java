// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal;

public class Z55Z2 {
    public static java.lang.Object z2z5Z;
}
