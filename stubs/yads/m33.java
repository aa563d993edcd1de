// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class m33 {
    public java.lang.Object a(yads.lj1 a0, android.media.MediaCodec a1, long a2, long a3) { return null; }
}
