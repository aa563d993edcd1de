// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class se0 {
    public java.util.List a(yads.ke0 a0, boolean a1, int a2, yads.t53 a3, int[] a4) { return null; }
    public static int a(java.lang.Object a0, java.lang.Object a1) { return 0; }
    public static int b(java.lang.Object a0, java.lang.Object a1) { return 0; }
}
