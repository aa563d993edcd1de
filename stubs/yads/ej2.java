// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class ej2 {
    public static void a(yads.ej2 a0, yads.lp2 a1) { }
    public static void a(yads.b4 a0, yads.ej2 a1) { }
}
