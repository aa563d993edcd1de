// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** A listener of the ad renderer's events. */
public interface ZZZ55 {
    void a(boolean value);

    void a();

    void b();

    void z2zz(Object value);
}
