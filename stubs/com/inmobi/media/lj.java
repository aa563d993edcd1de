// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class lj {
    public static java.lang.Object a(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object b(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object l(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object m(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object n(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object o(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object p(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object q(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object r(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object s(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object c(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object d(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object e(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object f(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object g(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object h(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object i(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object j(com.inmobi.media.lj a0) { return null; }
    public static java.lang.Object k(com.inmobi.media.lj a0) { return null; }
}
