// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class x01 {
    public static boolean b(int a0, int a1, int a2, int a3, int a4) { return false; }
}
