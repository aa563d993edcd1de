// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class gi<T> {
    public static void d(com.inmobi.media.gi a0, java.lang.String a1) { }
    public static java.lang.Object c(com.inmobi.media.gi a0) { return null; }
    public static java.lang.Object b(com.inmobi.media.gi a0) { return null; }
    public static java.lang.Object l(java.lang.String a0) { return null; }
    public static java.lang.Object a(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static java.lang.Object a(com.inmobi.media.gi a0, boolean a1) { return null; }
}
