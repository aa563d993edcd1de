package com.zaldavik.drama

/*
 * The orders of SwitchComparator that compare the Moloco SDK's internal VAST models (16, default),
 * which no public API reaches; only that SDK sorts with them. Kept here unchanged and excluded.
 */
fun SwitchComparator.compareLibraryInternal(a: Any?, b: Any?, kind: Int): Int = when (kind) {
        16 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2(b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z2Z).compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2(a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z2Z))
        else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2((b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z55Z2).z2Zz2).compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2((a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z55Z2).z2Zz2))
}
