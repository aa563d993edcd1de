// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

public class PublisherUtils {
    public static java.lang.Object create(java.lang.Object a0) { return null; }
}
