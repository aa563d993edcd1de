package com.zaldavik.drama

import android.view.View
import com.inmobi.media.ads.network.inmobiJson.model.Image

/*
 * The cases of DispatchingClickListener whose bodies copy ad SDKs' internal click handlers (InMobi, 3;
 * the Moloco SDK's renderer UI, default), which no public API reaches; only those SDKs' own views use
 * them. Kept here unchanged and excluded from the build.
 */
fun DispatchingClickListener.onClickLibraryInternal(view: View) {
        when (caseId) {
            3 -> { com.inmobi.media.Bj.a(primary as com.inmobi.media.Bj, secondary as Image, view); }
            else -> {
                // Any caseId outside 0–18 lands here and needs a String as secondary.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                    primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b,
                    (secondary as String), view)
            }
        }
}
