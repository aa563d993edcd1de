package com.zaldavik.drama

import android.content.Context

import kotlin.math.max

class ScreenMetricsFactory(
    private val context: Context
) : ResultProvider<Size> {

    override fun create(request: SizeRequest): Size {
        val metrics = context.resources.displayMetrics
        val pix = PixelSize(max(metrics.widthPixels, metrics.heightPixels))

        return Size(pix, pix)
    }

    override fun equals(other: Any?) =
        this === other || (other is ScreenMetricsFactory && context == other.context)

    override fun hashCode() = context.hashCode()
}
