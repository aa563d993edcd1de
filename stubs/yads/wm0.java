// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class wm0 {
    public static void a(int a0, boolean a1, yads.cd2 a2) { }
    public static void a(java.util.List a0, yads.cd2 a1) { }
}
