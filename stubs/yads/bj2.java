// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class bj2 {
    public static void a(yads.k6 a0, yads.bj2 a1) { }
    public static void a(yads.bj2 a0, yads.w4 a1) { }
}
