// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Ik {
    public static void a(com.inmobi.media.Ik a0, java.lang.String a1) { }
    public static void a(com.inmobi.media.Ik a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public static void a(com.inmobi.media.Ik a0, com.inmobi.media.lk a1) { }
    public static void a(com.inmobi.media.Ik a0, com.inmobi.ads.AdMetaInfo a1) { }
    public static void a(com.inmobi.media.Ik a0, com.inmobi.media.V1 a1) { }
}
