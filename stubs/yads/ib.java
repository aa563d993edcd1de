// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class ib {
    public static androidx.core.view.WindowInsetsCompat a(android.view.View a0, androidx.core.view.WindowInsetsCompat a1) { return null; }
}
