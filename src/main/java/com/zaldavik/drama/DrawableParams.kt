/*
 * Data class with a custom hashCode that mixes drawable, flag and mode; equals is still the
 * generated one over all three fields.
 */
package com.zaldavik.drama

import android.graphics.drawable.Drawable

data class DrawableParams(
    val drawable: Drawable,
    val flag: Boolean,
    val mode: Int
) : SearchControllerUnused() {

    override fun hashCode(): Int {
        val result = drawable.hashCode() * 31
        return EnumCodes.hashCodeOf(mode) + HashUtil.combine(flag, result, 31)
    }
}
