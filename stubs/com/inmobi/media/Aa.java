// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Aa {
    public static java.lang.Object a(com.inmobi.media.Aa a0, java.lang.String a1, kotlinx.coroutines.Job a2, java.lang.Throwable a3) { return null; }
}
