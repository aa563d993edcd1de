// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class aj2 {
    public static void a(yads.aj2 a0, yads.jg a1) { }
    public static void a(yads.aj2 a0, yads.b4 a1) { }
}
