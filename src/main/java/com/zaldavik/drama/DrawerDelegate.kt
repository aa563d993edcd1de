/*
 * Picks a shape drawer from the badge style's strokeColor and forwards every draw call to it.
 */
package com.zaldavik.drama

import android.graphics.Canvas

internal class DrawerDelegate(style: BadgeStyle) : CanvasDrawable {
    lateinit var mIDrawer: ShapeDrawer

    /**
     * Runs before draw can be reached, so mIDrawer is initialized by then; initDrawer may be
     * called again later to replace the drawer.
     */
    init {
        initDrawer(style)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    fun initDrawer(style: BadgeStyle) {
        // A strokeColor of 2 gives IndicatorDrawable with 0, 4 gives it with 1, and any other
        // value gives DotsIndicatorDrawable.
        mIDrawer = when (style.strokeColor) {
            2 -> IndicatorDrawable(style, 0)
            4 -> IndicatorDrawable(style, 1)
            else -> DotsIndicatorDrawable(style)
        }
    }
}
