// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Tk {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface a0, org.json.JSONObject a1, java.lang.Error a2) { }
}
