// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

/** An ad view click handler. */
public class k0 {
    /** A click on the ad view: no ad is shown, so nothing follows. */
    public static void a(k0 handler, k90 target, android.view.View view) { }
}
