// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class ii {
    public static java.lang.Object a(int a0) { return null; }
    public static java.lang.Object b(int a0) { return null; }
}
