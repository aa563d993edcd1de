// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class jm1 {
    public static void a(yads.jm1 a0, yads.vi3 a1, yads.ri3 a2) { }
}
