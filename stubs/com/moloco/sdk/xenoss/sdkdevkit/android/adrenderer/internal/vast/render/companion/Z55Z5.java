// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.Z522Z;

public class Z55Z5 {
    public Z522Z Z5252;

    public void z2Z5z(Z522Z a0) { }
}
