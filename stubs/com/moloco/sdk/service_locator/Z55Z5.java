// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.service_locator;

public class Z55Z5 {
    public static java.lang.Object z2zz() { return null; }
}
