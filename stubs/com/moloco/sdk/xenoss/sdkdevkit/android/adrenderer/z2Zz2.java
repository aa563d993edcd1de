// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** A listener of an ad renderer: shown (a), and its two kinds of error. */
public interface z2Zz2 {
    void a();

    void Z55Z5(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2zz error);

    void z2zz(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.z2z5Z error);
}
