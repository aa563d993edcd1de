// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class A0 {
    public static java.lang.Object b(com.inmobi.media.A0 a0) { return null; }
    public static java.lang.Object a(com.inmobi.media.A0 a0) { return null; }
}
