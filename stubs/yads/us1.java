// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class us1 {
    public static void a(yads.us1 a0, android.content.Context a1, yads.uz a2) { }
}
