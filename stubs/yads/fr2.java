// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class fr2 {
    public static java.lang.Object a(android.view.Display a0, android.graphics.Point a1, yads.fr2 a2) { return null; }
    public static java.lang.Object a(android.view.WindowManager a0) { return null; }
}
