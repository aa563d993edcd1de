// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class hj1 {
    public static int a(yads.iv0 a0, yads.ti1 a1) { return 0; }
    public static int a(yads.ti1 a0) { return 0; }
    public static int b(yads.ti1 a0) { return 0; }
    public static int a(yads.gj1 a0, java.lang.Object a1, java.lang.Object a2) { return 0; }
}
