// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

/** Receiver of a loaded image. */
public interface n11 {
    void zZ5Z2(android.graphics.Bitmap bitmap);
}
