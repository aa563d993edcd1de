// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class hn0 {
    public java.lang.Object b(yads.od2 a0) { return null; }
    public java.lang.Object c() { return null; }
}
