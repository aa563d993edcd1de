// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class re0 {
    public static int a(java.lang.Object a0, java.lang.Object a1) { return 0; }
    public static int b(java.lang.Object a0, java.lang.Object a1) { return 0; }
}
