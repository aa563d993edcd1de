// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal;

public class MolocoLogger {
    public static java.lang.Object info(java.lang.Object a0, java.lang.Object a1) { return null; }
}
