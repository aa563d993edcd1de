// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class jd1 {
    public static void a(yads.jd1 a0, java.lang.String a1, kotlin.jvm.functions.Function1 a2, java.lang.String a3) { }

    public static void a(java.lang.String a0, kotlin.jvm.functions.Function1 a1, yads.ak3 a2) { }
}
