// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ilrd;

public class Z55ZZ {
    public Object z2zz;
}
