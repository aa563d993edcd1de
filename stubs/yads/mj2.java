// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class mj2 {
    public static yads.vo0[] a() { return null; }
}
