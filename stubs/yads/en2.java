// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class en2 {
    public static boolean a(java.lang.Object a0, yads.wm2 a1) { return false; }
}
