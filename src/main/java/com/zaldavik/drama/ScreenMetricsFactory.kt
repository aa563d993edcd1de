/*
 * Supplies a square Size2 whose sides equal the larger display dimension in pixels, and compares
 * equal for the same Context.
 */
package com.zaldavik.drama

import android.content.Context

import kotlin.math.max

class ScreenMetricsFactory(
    private val context: Context
) : ResultProvider {

    override suspend fun get(): Size2 {
        val metrics = context.resources.displayMetrics
        // For example, a 1080x2340 display gives 2340 for both sides whatever the orientation.
        val pix = PixelSize(max(metrics.widthPixels, metrics.heightPixels))

        return Size2(pix, pix)
    }

    override fun equals(other: Any?) =
        this === other || (other is ScreenMetricsFactory && context == other.context)

    override fun hashCode() = context.hashCode()
}
