// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class zm0 {
    public static void a(yads.nk1 a0, int a1, yads.cd2 a2) { }
    public static void a(yads.vc2 a0, int a1, yads.cd2 a2) { }
    public static void b(yads.vc2 a0, int a1, yads.cd2 a2) { }
    public static void a(yads.dn0 a0) { }
}
