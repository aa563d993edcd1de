// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class uz1 {
    public static void a(yads.uz1 a0, java.util.ArrayList a1) { }
    public static void a(yads.uz1 a0, yads.vz1 a1) { }
    public static void a(yads.uz1 a0, yads.t12 a1) { }
    public static void a(yads.uz1 a0, yads.b4 a1) { }
}
