// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class s9 {
    public static void a(yads.vb2 a0, java.lang.String a1, java.util.Map a2) { }
}
