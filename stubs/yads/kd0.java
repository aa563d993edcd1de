// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class kd0 {
    public static java.lang.Object c(java.lang.Class a0, yads.t20 a1) { return null; }
    public static java.lang.Object b(java.lang.Class a0, yads.t20 a1) { return null; }
    public static java.lang.Object a(java.lang.Class a0, yads.t20 a1) { return null; }
    public java.lang.Object a(yads.t20 a0) { return null; }
    public static java.lang.Object a(java.lang.Class a0) { return null; }
}
