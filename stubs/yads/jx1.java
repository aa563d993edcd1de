// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class jx1 {
    public static boolean a(yads.jx1 a0, yads.j02 a1) { return false; }
    public static boolean d(yads.jx1 a0, yads.j02 a1) { return false; }
    public static boolean e(yads.jx1 a0, yads.j02 a1) { return false; }
    public static boolean c(yads.jx1 a0, yads.j02 a1) { return false; }
    public static boolean b(yads.jx1 a0, yads.j02 a1) { return false; }
}
