// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class F4 {
    /** A task the SDK posts on its own object (DispatchRunnable kind 7): the stand-in has none to run. */
    public static void a(com.inmobi.media.F4 a0) { }
}
