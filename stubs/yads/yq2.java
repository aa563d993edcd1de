// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class yq2 {
    public static void a(yads.xq2 a0) { }
}
