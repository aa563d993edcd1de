package com.zaldavik.drama

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.max
import kotlin.math.min

/** Base of the page-indicator drawers: holds the options, the paint and the slider sizes. */
abstract class ShapeDrawer(@JvmField val style: BadgeStyle) : CanvasDrawable {

    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    var argbEvaluator: ArgbEvaluator? = null

    /** Width of the checked slider: the wider of the two widths. */
    val activeSize: Float
        get() = max(style.paddingTop, style.paddingBottom)

    /** Width of a normal slider: the narrower of the two widths. */
    val inactiveSize: Float
        get() = min(style.paddingTop, style.paddingBottom)

    val baseIntrinsicHeight: Float
        get() = activeSize

    val minDotWidth: Float
        get() = inactiveSize

    open fun getIntrinsicHeight(): Int = style.getCornerRadius().toInt()

    abstract fun onDraw(canvas: Canvas)

    override fun draw(canvas: Canvas) {
        onDraw(canvas)
    }
}
