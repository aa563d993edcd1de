// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class yo {
    public static android.view.WindowInsets a(com.inmobi.media.yo a0, android.view.View a1, android.view.WindowInsets a2) { return null; }
}
