// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** A media task's result: {@link Z2Z2} or {@link Z55Z5}. */
public abstract sealed class zz5zz permits Z2Z2, Z55Z5 {
}
