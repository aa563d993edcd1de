// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class qs0 {
    public static void a(yads.qs0 a0, android.graphics.drawable.Drawable a1) { }
}
