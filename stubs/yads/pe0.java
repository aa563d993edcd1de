// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public interface pe0 {
    java.util.List a(int a0, yads.t53 a1, int[] a2);
}
