// Stand-in for TTVideoEngine ttm player classes (not served): declares just the members the app calls, under the names it calls them.
// Nothing is played by it.
package com.ss.ttm.player;

public class AudioTrackPool {
    public static java.lang.Object z2zz(java.lang.Object a0) { return null; }
}
