// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class cj2 {
    public static void a(yads.cj2 a0, yads.xa1 a1) { }
    public static void a(yads.cj2 a0, yads.b4 a1) { }
}
