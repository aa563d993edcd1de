// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class L0 {
    public static void a(com.inmobi.media.L0 a0) { }
    public static void a(com.inmobi.media.L0 a0, android.app.Activity a1, long a2, boolean a3, com.inmobi.media.Th a4) { }
    public static void a(com.inmobi.media.L0 a0, com.inmobi.media.gi a1, long a2, boolean a3, com.inmobi.media.Th a4) { }
}
