// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class ho {
    public static void a(com.inmobi.media.core.config.models.AdConfig.WebAssetCacheConfig a0, com.inmobi.media.ho a1, android.content.Context a2) { }
}
