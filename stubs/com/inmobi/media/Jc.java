// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Jc {
    public static java.lang.Object g(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object b(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object d(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object e(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object h(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object f(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object c(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object a(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiNative a1) { return null; }
    public static java.lang.Object a(com.inmobi.media.Jc a0, com.inmobi.ads.AdMetaInfo a1, com.inmobi.ads.InMobiNative a2) { return null; }
    public static java.lang.Object a(com.inmobi.media.Jc a0, com.inmobi.media.lk a1, com.inmobi.ads.InMobiNative a2) { return null; }
    public static java.lang.Object a(com.inmobi.media.Jc a0, com.inmobi.ads.InMobiAdRequestStatus a1, com.inmobi.ads.InMobiNative a2) { return null; }
    public static java.lang.Object a(com.inmobi.media.Jc a0, com.inmobi.media.de a1, com.inmobi.ads.AdMetaInfo a2, com.inmobi.ads.InMobiNative a3) { return null; }
}
