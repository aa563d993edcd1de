// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class ni {
    public static void a(com.inmobi.media.po a0, com.inmobi.media.Hi a1, com.inmobi.media.oi a2, com.inmobi.media.gi a3) { }
    public static void b(com.inmobi.media.po a0, com.inmobi.media.Hi a1, com.inmobi.media.oi a2, com.inmobi.media.gi a3) { }
    public static void a(com.inmobi.media.oi a0, com.inmobi.media.Hi a1, boolean a2) { }
}
