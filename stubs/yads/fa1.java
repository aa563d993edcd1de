// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class fa1 {
    public static java.lang.Object z2zz(yads.fa1 a0, yads.b8 a1) { return null; }
}
