// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class X5 {
    public static java.lang.Object a(com.inmobi.media.X5 a0) { return null; }
    public static java.lang.Object a(com.inmobi.media.X5 a0, org.json.JSONObject a1) { return null; }
    public static java.lang.Object a(com.inmobi.media.X5 a0, java.lang.String a1, java.util.Map<?, ?> a2) { return null; }
}
