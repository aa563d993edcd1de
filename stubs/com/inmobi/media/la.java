// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class la<A, B> {
    public static java.lang.Object d(com.inmobi.media.la a0) { return null; }
    public static void c(com.inmobi.media.la a0) { }
    public static void b(com.inmobi.media.la a0) { }
    public static void a(com.inmobi.media.la a0) { }
    public static void e(com.inmobi.media.la a0) { }
    public static void a(com.inmobi.media.la a0, com.inmobi.media.gi a1, android.content.Context a2) { }
    public static void a(com.inmobi.media.la a0, com.inmobi.media.na a1, android.app.Activity a2) { }
    public static java.lang.Object a(com.inmobi.media.la a0, com.inmobi.media.c6 a1) { return null; }
    public static void a(com.inmobi.media.gi a0, com.inmobi.media.la a1, int a2) { }
}
