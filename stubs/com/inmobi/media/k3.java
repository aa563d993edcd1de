// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class k3 {
    public static void a(com.inmobi.media.U2 a0, com.inmobi.media.k3 a1) { }
    public static java.lang.Object b(com.inmobi.media.U2 a0) { return null; }
}
