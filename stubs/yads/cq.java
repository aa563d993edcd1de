// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public interface cq {
    default java.lang.String a(android.content.ContentResolver a0, java.lang.String a1) { return null; }
    default yads.dq a(android.os.Bundle a0) { return null; }
    default boolean a(java.lang.Throwable a0) { return false; }
    default yads.vo0[] a() { return null; }
}
