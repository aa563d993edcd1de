// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class a2<A, B> {
    public static java.lang.Object e(com.inmobi.media.a2 a0) { return null; }
    public static java.lang.Object a(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public static java.lang.Object a(com.inmobi.media.a2 a0, com.inmobi.media.c6 a1) { return null; }
}
