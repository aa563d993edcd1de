// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class L5 {
    public static void a(java.util.LinkedHashMap a0, android.content.Context a1) { }
    public static void a(java.lang.Integer a0, android.content.Context a1) { }
    public static void b(android.view.WindowInsets a0, android.content.Context a1) { }
}
