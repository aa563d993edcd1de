// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class za0 {
    public za0() { }
    public za0(yads.fv a0) { }
    public static void a(yads.id a0, java.lang.String a1, yads.kd a2) { }
    public static void b(yads.id a0, java.lang.String a1, yads.kd a2) { }
    public static void a(yads.id a0, int a1, yads.dd2 a2, yads.dd2 a3, yads.kd a4) { }
    public static void b(yads.id a0, yads.pk1 a1, yads.kd a2) { }
    public static void b(yads.id a0, java.lang.Exception a1, yads.kd a2) { }
    public static void c(yads.id a0, java.lang.Exception a1, yads.kd a2) { }
    public static void b(yads.id a0, boolean a1, yads.kd a2) { }
    public static void c(yads.id a0, boolean a1, yads.kd a2) { }
    public void onInitializationCompleted() { }
    public static void b(yads.id a0, java.lang.String a1, long a2, long a3, yads.kd a4) { }
    public static void a(yads.id a0, yads.pk1 a1, yads.kd a2) { }
    public static void a(yads.id a0, java.lang.Exception a1, yads.kd a2) { }
    public static void a(yads.id a0, boolean a1, yads.kd a2) { }
    public static void a(yads.kd a0, yads.yt0 a1) { }
    public static void a(yads.id a0, int a1, int a2, yads.kd a3) { }
    public static void a(yads.id a0, yads.ne1 a1, yads.pk1 a2, java.io.IOException a3, boolean a4, yads.kd a5) { }
    public static void a(yads.id a0, long a1, yads.kd a2) { }
    public static void a(yads.id a0, java.lang.String a1, long a2, long a3, yads.kd a4) { }
}
