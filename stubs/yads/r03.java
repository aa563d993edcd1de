// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class r03 {
    public java.lang.Object a(android.graphics.SurfaceTexture a0) { return null; }
}
