// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The SDK's media task for a VAST media file; the stand-in runs none. */
public class Z2Z5 {
    public Z2Z5(Object media, Object client, kotlin.coroutines.Continuation continuation) {
    }
}
