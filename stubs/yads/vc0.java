// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class vc0 {
    public static java.lang.reflect.Constructor b() { return null; }
    public static java.lang.reflect.Constructor c() { return null; }
}
