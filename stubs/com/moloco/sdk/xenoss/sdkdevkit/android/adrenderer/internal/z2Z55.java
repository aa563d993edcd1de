// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class z2Z55 {
    /** Whether the ad has been shown through (set on its end events). */
    public final MutableStateFlow<Boolean> Z55Zz = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
