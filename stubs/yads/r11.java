// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class r11 {
    public static java.lang.Object a(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
