// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** A media stream task's result: {@link zZ5Z2}, {@link z2Zz5} or {@link zZ5Z5}. */
public abstract sealed class z2Zz2 permits zZ5Z2, z2Zz5, zZ5Z5 {
}
