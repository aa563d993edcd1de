// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class dj2 {
    public static void a(yads.k6 a0, yads.dj2 a1) { }
    public static void a(yads.dj2 a0, yads.w4 a1) { }
}
