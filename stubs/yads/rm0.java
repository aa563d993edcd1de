// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class rm0 {
    public static java.lang.Object a(android.content.Context a0) { return null; }
    public static java.lang.Object b(android.content.Context a0) { return null; }
    public static java.lang.Object c(android.content.Context a0) { return null; }
    public static java.lang.Object d(android.content.Context a0) { return null; }
    public static java.lang.Object a(yads.gd0 a0) { return null; }
    public static java.lang.Object b(yads.yd0 a0) { return null; }
}
