// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class q6 {
    public static java.lang.Object b() { return null; }
    public static java.lang.Object c() { return null; }
    public static java.lang.Object d() { return null; }
    public static java.lang.Object e() { return null; }
    public static java.lang.Object f() { return null; }
}
