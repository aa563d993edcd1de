// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class xa {
    public static java.lang.Object a(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object e(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object c(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object b(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object d(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.Object f(com.inmobi.media.xa a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static void a(com.inmobi.media.xa a0, int a1) { }
    public static void a(com.inmobi.media.xa a0, java.lang.String a1) { }
    public static void b(com.inmobi.media.xa a0, java.lang.String a1) { }
    public static void c(com.inmobi.media.xa a0, java.lang.String a1) { }
    public static void a(com.inmobi.media.gi a0, com.inmobi.media.xa a1, java.lang.String a2) { }
    public static void a(com.inmobi.media.xa a0, com.inmobi.media.Hf a1, com.inmobi.media.gi a2) { }
}
