// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.ads;

public class InMobiBanner {
    public static java.lang.Object a(com.inmobi.ads.InMobiBanner a0, com.inmobi.ads.controllers.PublisherCallbacks a1, boolean a2) { return null; }
    public static void a(com.inmobi.ads.InMobiBanner a0, kotlin.jvm.functions.Function0 a1) { }
    public static java.lang.Object a(com.inmobi.ads.InMobiBanner a0, byte[] a1) { return null; }
}
