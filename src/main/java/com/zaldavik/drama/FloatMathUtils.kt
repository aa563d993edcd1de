package com.zaldavik.drama

/** Interpolation used by the indicator drawers. */
object FloatMathUtils {
    /** (from - to) * fraction + offset */
    @JvmStatic
    fun interpolate(from: Float, to: Float, fraction: Float, offset: Float): Float = (from - to) * fraction + offset
}
