/*
 * Draws a row of page-indicator dots plus a highlight whose shape and motion depend on
 * style.slideMode. onDraw paints every dot in badgeColor, then switches paint to selectedColor and
 * draws the highlight for currentPosition and slideProgress. Positions are computed in unpadded
 * coordinates and then shifted by drawDot by the same 3 pixels that getIntrinsicHeight adds per
 * side. tempRect and argbEvaluator are reused across draws rather than made per frame.
 */
package com.zaldavik.drama

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF

class DotsIndicatorDrawable(style: BadgeStyle) : ShapeDrawer(style) {

    @JvmField
    val tempRect = RectF()

    /**
     * With a baseIntrinsicHeight of 10 this returns 16.
     */
    override fun getIntrinsicHeight(): Int {
        // Padding of 3 on each side
        return baseIntrinsicHeight.toInt() + 6
    }

    /**
     * Callers pass unpadded centres, and only the centre is shifted; the radius gets no padding.
     */
    fun drawDot(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        val padding = 3f
        canvas.drawCircle(
            centerX + padding,
            centerY + padding,
            radius,
            paint,
        )
    }

    override fun onDraw(canvas: Canvas) {
        val style = style
        val dotsCount = style.dotsIndicatorDots
        // A count of zero or less draws nothing, and a lone dot is drawn only when
        // showDotsIndicator is set.
        if (dotsCount > 1 || (style.showDotsIndicator && dotsCount == 1)) {
            val dotSize = style.dotsIndicatorDotSize
            paint.color = style.badgeColor
            val count = style.dotsIndicatorDots
            // Dot i is centred at i * (dotSize + spacing) + height / 2. With dotSize 8, spacing 4
            // and height 8, the centres are 4, 16 and 28.
            for (i in 0 until count) {
                val height = baseIntrinsicHeight
                val spacing = style.dotsIndicatorDotSize
                drawDot(
                    canvas,
                    (spacing + style.dotsIndicatorSpacing) * i + height / 2,
                    height / 2,
                    dotSize / 2,
                )
            }
            paint.color = style.selectedColor
            // Modes not listed here, such as 1, leave only the plain row of dots.
            when (style.slideMode) {
                0, 2 -> {
                    val position = style.currentPosition
                    val centerY = baseIntrinsicHeight / 2
                    val dotSpacingTotal = style.dotsIndicatorDotSize + style.dotsIndicatorSpacing
                    // The highlight slides in a straight line to the next centre, and the modulo
                    // sends the last position back to the first. With 3 dots, a step of 12, an
                    // offset of 4, position 2 and progress 0.5, startX is 28 and the target is 4,
                    // so the dot lands at 16.
                    val startX = position * dotSpacingTotal + centerY
                    drawDot(
                        canvas,
                        (dotSpacingTotal * ((position + 1) % style.dotsIndicatorDots) + centerY - startX) *
                                style.slideProgress + startX,
                        centerY,
                        style.selectedDotSize / 2,
                    )
                    return
                }
                3 -> {
                    val normalSize = style.dotsIndicatorDotSize
                    val progress = style.slideProgress
                    val position = style.currentPosition
                    val dotSpacingTotal = style.dotsIndicatorSpacing + normalSize
                    val centerX = position * dotSpacingTotal + baseIntrinsicHeight / 2
                    // The highlight stretches into a pill. Up to a progress of 0.5 only the right
                    // edge moves, until it reaches one full step, and after that the left edge
                    // follows. With a step of 12, progress 0.25 moves the right edge by 6 and the
                    // left by 0. Progress 0.75 moves the right by 12 and the left by 6. This mode
                    // does not wrap to the first dot.
                    val left = ((progress - 0.5f) * dotSpacingTotal * 2.0f).coerceAtLeast(0.0f) + centerX -
                            style.dotsIndicatorDotSize / 2
                    val padding = 3f
                    val rightCenter = (progress * dotSpacingTotal * 2.0f).coerceAtMost(dotSpacingTotal) + centerX
                    val right = style.dotsIndicatorDotSize / 2 + rightCenter + padding
                    // Padding is added to left here because right already includes it. A corner
                    // radius of normalSize rounds the ends fully.
                    tempRect.set(left + padding, padding, right, normalSize + padding)
                    canvas.drawRoundRect(tempRect, normalSize, normalSize, paint)
                    return
                }
                4 -> {
                    val position = style.currentPosition
                    val progress = style.slideProgress
                    val centerY = baseIntrinsicHeight / 2
                    val centerX = (style.dotsIndicatorDotSize + style.dotsIndicatorSpacing) * position + centerY
                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }
                    // The current dot fades toward badgeColor and shrinks to dotSize/2, while the
                    // next dot grows to selectedDotSize/2. With sizes 12 and 8 and a progress of
                    // 0.5, both radii are 5. At progress 0, when the position is not the last one,
                    // only the current dot is drawn.
                    if (progress < 1) {
                        argbEvaluator?.let {
                            paint.color = it.evaluate(progress, style.selectedColor, style.badgeColor) as Int
                        }
                        val selectedRadius = style.selectedDotSize / 2
                        drawDot(
                            canvas,
                            centerX,
                            centerY,
                            selectedRadius - (selectedRadius - style.dotsIndicatorDotSize / 2) * progress,
                        )
                    }
                    if (position == style.dotsIndicatorDots - 1) {
                        paint.color = argbEvaluator?.evaluate(progress, style.badgeColor, style.selectedColor) as Int
                        val firstX = baseIntrinsicHeight / 2
                        val minRadius = minDotWidth / 2
                        drawDot(canvas, firstX, centerY, FloatMathUtils.interpolate(firstX, minRadius, progress, minRadius))
                        return
                    }
                    if (progress > 0) {
                        paint.color = argbEvaluator?.evaluate(progress, style.badgeColor, style.selectedColor) as Int
                        // This sits one full step to the right of the current centre.
                        val nextX = centerX + style.dotsIndicatorSpacing
                        val normalSize = style.dotsIndicatorDotSize
                        val normalRadius = normalSize / 2
                        drawDot(
                            canvas,
                            nextX + normalSize,
                            centerY,
                            (style.selectedDotSize / 2 - normalRadius) * progress + normalRadius,
                        )
                        return
                    }
                }
                5 -> {
                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }
                    val position = style.currentPosition
                    val progress = style.slideProgress
                    val centerY = baseIntrinsicHeight / 2
                    val centerX = (style.dotsIndicatorDotSize + style.dotsIndicatorSpacing) * position + centerY
                    // Mode 5 keeps the sizes fixed and only crossfades the colours. At progress 0
                    // the current dot is selectedColor and the next dot is badgeColor; at progress
                    // 1 this is reversed.
                    argbEvaluator?.let {
                        paint.color = it.evaluate(progress, style.selectedColor, style.badgeColor) as Int
                    }
                    drawDot(canvas, centerX, centerY, style.dotsIndicatorDotSize / 2)
                    argbEvaluator?.let {
                        paint.color = it.evaluate(1 - progress, style.selectedColor, style.badgeColor) as Int
                    }
                    // From the last position, the next dot wraps to the first centre.
                    val nextX = if (position == style.dotsIndicatorDots - 1) {
                        (style.dotsIndicatorDotSize + style.dotsIndicatorSpacing) * 0 + baseIntrinsicHeight / 2
                    } else {
                        centerX + style.dotsIndicatorSpacing + style.dotsIndicatorDotSize
                    }
                    drawDot(canvas, nextX, centerY, style.selectedDotSize / 2)
                    return
                }
            }
        }
    }
}
