// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.o;

public class e {
    /** Orders two entries; the stand-in has no order of its own. */
    public static int a(e a0, e a1) { return 0; }
}
