// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class bo {
    /** Orders two ao; the stand-in keeps them as they are (0). */
    public static int a(yads.ao a0, yads.ao a1) { return 0; }
}
