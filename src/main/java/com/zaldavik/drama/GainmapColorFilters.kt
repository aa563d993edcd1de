package com.zaldavik.drama

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/** Colour filters for copying a gainmap's contents. */
object GainmapColorFilters {
    /** Draws an ALPHA_8 bitmap as an opaque gray one: each of R, G and B takes the alpha value. */
    @JvmField
    val alphaToGray = ColorMatrixColorFilter(
        ColorMatrix(
            floatArrayOf(
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f, 0f,
                0f, 0f, 0f, 0f, 255f,
            )
        )
    )
}
