// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class t11 {
    public static void a(yads.t11 a0, java.lang.String a1, int a2, int a3, java.util.HashMap a4, yads.p21 a5) { }
}
