// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class e {
    /** Runs nothing: the stand-in has no SDK work to schedule. */
    public static java.lang.Object a(java.lang.Object a0, com.inmobi.media.M0 a1, com.inmobi.media.Hg a2) { return null; }
}
