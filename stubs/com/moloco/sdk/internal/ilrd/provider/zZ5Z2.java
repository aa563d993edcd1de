// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.ilrd.provider;

/** An ILRD provider; the stand-in reports no revenue. */
public class zZ5Z2 {
    public zZ5Z2(android.content.Context context, Object listener) {
    }
}
