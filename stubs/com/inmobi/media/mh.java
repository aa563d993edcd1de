// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class mh {
    public static java.lang.Object a(com.inmobi.media.mh a0, com.inmobi.media.hh a1) { return null; }
    public static java.lang.Object a(com.inmobi.media.mh a0, com.inmobi.media.Zg a1) { return null; }
}
