// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class lm1 {
    public static void a(yads.lm1 a0, yads.km1 a1, android.content.Context a2) { }
}
