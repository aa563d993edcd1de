// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

/** An ad of the publisher API: its ad unit (Z2Z). */
public class Z522Z {
    public String Z2Z;
}
