// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.c;

public class i {
    public static void a(com.opera.ads.c.i a0, kotlin.Result a1) { }

    /** A click on the ad view: no ad is shown, so nothing follows. */
    public static void a(android.view.View.OnClickListener a0, android.view.View a1) { }
}
