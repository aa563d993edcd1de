// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class l1 {
    public static void a(com.inmobi.media.l1 a0, com.inmobi.media.lk a1) { }
    public static void b(com.inmobi.media.l1 a0, com.inmobi.media.gi a1) { }
    public static void a(com.inmobi.media.l1 a0, com.inmobi.media.gi a1) { }
    public static void a(com.inmobi.media.l1 a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 a2) { }
}
