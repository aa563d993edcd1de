// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class gu2 {
    public static void b(yads.gu2 a0) { }
    public static void a(yads.xk a0) { }
}
