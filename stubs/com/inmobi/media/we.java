// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class we {
    public static java.lang.Object g(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object c(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object e(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object h(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object b(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object a(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object f(com.inmobi.media.we a0) { return null; }
    public static java.lang.Object d(com.inmobi.media.we a0) { return null; }
}
