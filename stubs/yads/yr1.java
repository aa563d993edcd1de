// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class yr1 {
    public static void a(yads.yr1 a0, yads.nm2 a1) { }
    public static void a(yads.yr1 a0, java.lang.Throwable a1) { }
    public static void a(yads.yr1 a0, java.util.Map a1) { }
}
