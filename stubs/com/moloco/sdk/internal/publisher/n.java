// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

public class n {
    public static java.lang.Object a(n a0, com.moloco.sdk.internal.ortb.model.ZZZ52 a1) { return null; }
}
