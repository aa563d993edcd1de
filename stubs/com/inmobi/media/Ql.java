// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Ql {
    public static java.lang.Object d(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object i(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object m(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object j(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object n(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object k(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object l(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object h(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object a(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object e(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object c(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object f(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object g(com.inmobi.media.Ql a0) { return null; }
    public static java.lang.Object b(com.inmobi.media.Ql a0) { return null; }
}
