/*
 * Chooses its comparison from a kind code fixed at construction. Kinds 0 through 15 cast both
 * arguments and delegate to a library compare routine. Kind 16 and every other code compare values
 * computed from each argument, in reversed order.
 */
package com.zaldavik.drama

import java.util.Comparator
import yads.cr
import yads.fm3
import yads.gm3
import yads.he0
import yads.iv0
import yads.iz2
import yads.jz2
import yads.nm3
import yads.oe0
import yads.re0
import yads.se0
import yads.ts
import yads.vi0
import yads.wc1
import yads.yi0
import yads.zn

/**
 * Arguments whose type does not match the kind's branch throw ClassCastException.
 */
class SwitchComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Any kind outside 0–16, including negatives, takes the else branch, which reads each
     * argument's z2Zz2 field first.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> com.applovin.impl.e8.z2zz(a as com.applovin.impl.f8, b as com.applovin.impl.f8)
        1 -> gm3.a(a as gm3, b as gm3)
        2 -> jz2.a(a as iz2, b as iz2)
        3 -> jz2.b(a as iz2, b as iz2)
        4 -> nm3.a(a as fm3, b as fm3)
        5 -> re0.a(a as re0, b as re0)
        6 -> re0.b(a as re0, b as re0)
        7 -> he0.a(a as List<Nothing>, b as List<Nothing>)
        8 -> se0.a(a as Int, b as Int)
        9 -> se0.b(a as Int, b as Int)
        10 -> re0.a(a as List<Nothing>, b as List<Nothing>)
        11 -> oe0.a(a as List<Nothing>, b as List<Nothing>)
        12 -> ts.a(a as ts, b as ts)
        13 -> wc1.a(a as cr, b as cr)
        14 -> yi0.a(a as vi0, b as vi0)
        15 -> zn.a(a as iv0, b as iv0)
        // b's value is compared to a's, so the order is descending. If a yields 3 and b yields 5,
        // the result is positive and b sorts first.
        16 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2(b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z2Z).compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2(a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z2Z))
        else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2((b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z55Z2).z2Zz2).compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.zz5z2.zZ5Z2((a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Z55Z2).z2Zz2))
    }
}
