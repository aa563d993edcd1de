// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public interface br {
    default int a(java.lang.Object a0) { return 0; }
}
