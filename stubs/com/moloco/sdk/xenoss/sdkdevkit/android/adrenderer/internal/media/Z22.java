// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The SDK's labelled media stream task; the stand-in runs none. */
public class Z22 {
    public Z22(Object media, Object client, String label, kotlin.coroutines.Continuation continuation) {
    }
}
