/*
 * Draws a row of page-indicator shapes onto a canvas from a BadgeStyle. Each shape is a plain or
 * rounded rectangle, depending on shape. style.alpha picks the layout. When paddingTop and
 * paddingBottom differ, or alpha is 0, the code draws either the animated width mode 4 or a static
 * row where the selected page uses activeSize. Otherwise every page is first drawn in normalColor,
 * and mode 2, 3 or 5 then overlays the selected page, moved by style.progress. cornerRadius serves
 * as both the shape height and its corner radii. The single bounds rect is reset for every shape.
 */
package com.zaldavik.drama

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF

internal class IndicatorDrawable(
    style: BadgeStyle,
    private val shape: Int,
) : ShapeDrawer(style) {

    private val bounds = RectF()

    /**
     * Shape 0 gives sharp corners; any other value rounds them with the given radii.
     */
    private fun drawShape(canvas: Canvas, radiusX: Float, radiusY: Float) {
        canvas.apply {
            when (shape) {
                0 -> drawRect(bounds, paint)
                else -> drawRoundRect(bounds, radiusX, radiusY, paint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val pageCount = style.pageCount
        // A zero or negative page count never draws; a single page draws only when showForSingle
        // is set.
        if (pageCount <= 1) {
            if (!style.showForSingle) return
            if (pageCount != 1) return
        }

        val padTop = style.paddingTop
        val padBottom = style.paddingBottom

        val rect = bounds

        // In this branch paddingTop and paddingBottom act as the normal and checked widths. Mode 4
        // is reachable only when they differ, because alpha 0 fails the check below.
        if (padTop != padBottom || style.alpha == 0) {
            if (style.alpha == 4) {
                // Mode 4: pages before the selected one keep normalWidth, the selected page
                // shrinks from checkedWidth as progress rises and the next page grows toward it,
                // with colors blended by argbEvaluator.
                for (i in 0 until pageCount) {
                    val selectedColor = style.selectedColor
                    val spacing = style.spacing
                    val height = style.cornerRadius
                    val selectedPosition = style.selectedPosition
                    val normalWidth = style.paddingTop
                    val checkedWidth = style.paddingBottom

                    // The evaluator is created once and kept on the drawer for later frames.
                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }

                    if (i < selectedPosition) {
                        paint.color = style.normalColor
                        // When the last page is selected, the scroll wraps to the first page.
                        // Earlier pages then slide right by (checkedWidth - normalWidth) *
                        // progress to make room; for example, checked 16, normal 8 and progress
                        // 0.5 give a shift of 4.
                        val x = if (selectedPosition == style.pageCount - 1) {
                            (checkedWidth - normalWidth) * style.progress + (i * spacing + i * normalWidth)
                        } else {
                            i * normalWidth + i * spacing
                        }
                        rect.set(x, 0F, normalWidth + x, height)
                        drawShape(canvas, height, height)
                    } else if (i == selectedPosition) {
                        paint.color = selectedColor

                        val progress = style.progress

                        // When the last page is selected, it fades toward normalColor and its left
                        // edge moves through FloatMathUtils.interpolate. Its right edge stays at
                        // (spacing + normalWidth) * lastIndex + checkedWidth, which is 64 for five
                        // pages with spacing 4, normal 8 and checked 16.
                        if (selectedPosition == style.pageCount - 1) {
                            argbEvaluator?.let {
                                paint.color = it.evaluate(progress, selectedColor, style.normalColor) as Int
                            }

                            val lastIndex = (style.pageCount - 1).toFloat()
                            val right = (style.spacing + normalWidth) * lastIndex + checkedWidth
                            rect.set(
                                FloatMathUtils.interpolate(checkedWidth, normalWidth, progress, right - checkedWidth),
                                0F,
                                right,
                                height
                            )
                            drawShape(canvas, height, height)
                        } else if (progress < 1F) {
                            argbEvaluator?.let {
                                paint.color = it.evaluate(progress, selectedColor, style.normalColor) as Int
                            }

                            val x = i * spacing + i * normalWidth
                            rect.set(
                                x,
                                0F,
                                FloatMathUtils.interpolate(1F, progress, checkedWidth - normalWidth, x + normalWidth),
                                height
                            )
                            drawShape(canvas, height, height)
                        }

                        // This second pass draws the page being moved to: the first page when
                        // wrapping from the last, otherwise the next one. It is blended from
                        // normalColor at progress 0 to selectedColor at progress 1.
                        if (selectedPosition == style.pageCount - 1) {
                            if (progress > 0) {
                                argbEvaluator?.let {
                                    paint.color = it.evaluate(1 - progress, selectedColor, style.normalColor) as Int
                                }

                                rect.set(
                                    0F,
                                    0F,
                                    FloatMathUtils.interpolate(checkedWidth, normalWidth, progress, normalWidth + 0F),
                                    height
                                )
                                drawShape(canvas, height, height)
                            }
                        } else if (progress > 0) {
                            argbEvaluator?.let {
                                paint.color = it.evaluate(1 - progress, selectedColor, style.normalColor) as Int
                            }

                            val position = i.toFloat()
                            // The next page's right edge is fixed and its left edge moves out.
                            // With spacing 4, normalWidth 8, checkedWidth 16, i of 1 and progress
                            // 0.5, right is 40 and left is 28, a width of 12, between 8 and 16.
                            val right = spacing + checkedWidth +
                                    (position * spacing + position * normalWidth + normalWidth)
                            rect.set(right - normalWidth - (checkedWidth - normalWidth) * progress, 0F, right, height)
                            drawShape(canvas, height, height)
                        }
                    } else if (selectedPosition + 1 != i || style.progress == 0F) {
                        paint.color = style.normalColor

                        val position = i.toFloat()
                        val inactive = inactiveSize
                        val x = checkedWidth - inactive + (position * spacing + position * inactive)
                        rect.set(x, 0F, inactive + x, height)
                        drawShape(canvas, height, height)
                    }
                }
                return
            } else {
                // Static row: widths add up from the left, activeSize for the selected page and
                // inactiveSize for the rest, separated by spacing; progress is ignored.
                var left = 0F

                for (i in 0 until pageCount) {
                    val index = style.selectedPosition
                    val width = if (i == index) activeSize else inactiveSize
                    paint.color = if (i == index) style.selectedColor else style.normalColor
                    rect.set(left, 0F, left + width, style.cornerRadius)
                    drawShape(canvas, style.cornerRadius, style.cornerRadius)
                    left += width + style.spacing
                }
            }
        } else {
            // Each slot is spacing + activeSize wide, and the inactive shape sits at its right
            // end. With activeSize 8, inactiveSize 6 and spacing 4, page 1 spans 14 to 20.
            for (i in 0 until pageCount) {
                paint.color = style.normalColor
                val position = i.toFloat()
                val active = activeSize
                val offset = position * style.spacing + position * active
                val inactive = inactiveSize
                val x = active - inactive + offset
                rect.set(x, 0F, inactive + x, style.cornerRadius)
                drawShape(canvas, style.cornerRadius, style.cornerRadius)
            }
            // The overlay for the selected page uses selectedColor; any alpha other than 2, 3 or 5
            // leaves only the normal shapes.
            paint.color = style.selectedColor

            when (style.alpha) {
                // Mode 2 slides an activeSize shape one slot per unit of progress. Spacing 4,
                // activeSize 8, selectedPosition 1 and progress 0.5 give x = 18.
                2 -> {
                    val selectedPosition = style.selectedPosition
                    val spacing = style.spacing
                    val height = style.cornerRadius
                    val position = selectedPosition.toFloat()
                    val active = activeSize
                    val x = (spacing + active) * style.progress + (position * spacing + position * active)
                    rect.set(x, 0F, active + x, height)
                    drawShape(canvas, height, height)
                    return
                }
                // Mode 3 stretches, then contracts. Up to progress 0.5 only the right edge
                // advances; after that the left edge follows, and each is capped at one step of
                // spacing + paddingTop. With step 12, paddingTop 8, activeSize 8 and page 0,
                // progress 0.25 gives 0 to 14 and progress 0.75 gives 6 to 20.
                3 -> {
                    val height = style.cornerRadius
                    val progress = style.progress
                    val selectedPosition = style.selectedPosition
                    val step = style.spacing + style.paddingTop
                    val active = activeSize
                    val half = 2F
                    val center = selectedPosition * step + active / half
                    val left = ((progress - 0.5F) * step * 2.0F).coerceAtLeast(0F) + center - style.paddingTop / half
                    val right = (progress * step * 2.0F).coerceAtMost(step) + center
                    rect.set(left, 0F, style.paddingTop / half + right, height)
                    drawShape(canvas, height, height)
                    return
                }
                // Mode 5 cross-fades the current page into the next instead of moving a shape. The
                // next slot is at left + spacing + paddingTop, or at 0 when the last page wraps to
                // the first.
                5 -> {
                    val selectedPosition = style.selectedPosition
                    val progress = style.progress
                    val position = selectedPosition.toFloat()
                    val inactiveOffset = inactiveSize * position
                    val left = position * style.spacing + inactiveOffset

                    if (argbEvaluator == null) {
                        argbEvaluator = ArgbEvaluator()
                    }

                    // Near the end of the fade the current page's overlay is skipped, leaving the
                    // normal shape already drawn beneath it.
                    if (progress < 0.99) {
                        argbEvaluator?.let {
                            paint.color = it.evaluate(progress, style.selectedColor, style.normalColor) as Int
                        }

                        rect.set(left, 0F, inactiveSize + left, style.cornerRadius)
                        drawShape(canvas, style.cornerRadius, style.cornerRadius)
                    }

                    var nextLeft = left + style.spacing + style.paddingTop
                    if (selectedPosition == style.pageCount - 1) {
                        nextLeft = 0F
                    }

                    argbEvaluator?.let {
                        paint.color = it.evaluate(1 - progress, style.selectedColor, style.normalColor) as Int
                    }

                    rect.set(nextLeft, 0F, inactiveSize + nextLeft, style.cornerRadius)
                    drawShape(canvas, style.cornerRadius, style.cornerRadius)
                    return
                }
                else -> {}
            }
        }
    }
}
