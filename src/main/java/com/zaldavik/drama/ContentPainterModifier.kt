/*
 * Sizes and draws an AsyncImagePainter as a Compose layout and draw modifier. Layout passes
 * through fitConstraints, which raises the minimum constraints to the painter's intrinsic size
 * scaled by contentScale, and the four intrinsic measurements reuse the same scaling. Drawing
 * recomputes the scaled size for the canvas, offsets it by alignment and then draws the child
 * content on top. computeScaledSize is the shared step, and each path reads painter.intrinsicSize
 * at call time, so results follow the painter's current size.
 */
package com.zaldavik.drama

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * ContentPainterModifier，用于管理图片的布局和绘制
 */
class ContentPainterModifier(
    val painter: AsyncImagePainter,
    val alignment: BiasAlignment,
    val contentScale: ContentScale,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier, DrawModifier {

    /**
     * Fixed at full opacity, yet still passed to the painter and compared in equals and hashCode.
     */
    val alpha: Float = 1.0f

    /**
     * 计算缩放后的尺寸
     */
    fun computeScaledSize(srcSize: Size): Size {
        // An empty target (either side zero or less) yields Size.Zero, and an unspecified
        // intrinsic size means the painter fills the target as is. Infinite or NaN intrinsic sides
        // fall back to the target's side, then contentScale supplies the scale factor; e.g.
        // intrinsic 100x50 into 200x200 with Fit gives factor 2 and 200x100.
        if (srcSize.isEmpty()) {
            return Size.Zero
        }
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) {
            return srcSize
        }
        val intrinsicWidth = intrinsicSize.width
        val paintWidth = if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) srcSize.width else intrinsicWidth
        val intrinsicHeight = intrinsicSize.height
        val paintHeight = if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) srcSize.height else intrinsicHeight
        val paintSize = Size(paintWidth, paintHeight)
        return paintSize.times(
            contentScale.computeScaleFactor(paintSize, srcSize),
        )
    }

    /**
     * Equality covers painter, alignment, contentScale and alpha, the same fields mixed into
     * hashCode, so equal modifiers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterModifier) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        if (alpha != other.alpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + (alignment.hashCode())
        result = 31 * result + (contentScale.hashCode())
        result = 31 * result + (alpha.hashCode())
        // colorFilter 始终为 null，哈希值为 0
        return 31 * result
    }

    override fun toString(): String {
        return "ContentPainterModifier(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=null)"
    }

    /**
     * 约束调整，确保约束满足图片原始尺寸比例
     */
    fun fitConstraints(constraints: Constraints): Constraints {
        // Fixed width and height leave nothing to adjust. Otherwise only the minimums change and
        // the maximums always pass through, so the child can still grow to the full bounds.
        val hasFixedWidth = constraints.hasFixedWidth
        val hasFixedHeight = constraints.hasFixedHeight
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        val hasBoundedWidth = constraints.hasBoundedWidth
        val hasBoundedHeight = constraints.hasBoundedHeight
        // 如果约束有界（不是无限大），则使用约束来调整尺寸
        val useConstraintSpace = hasBoundedWidth && hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize
        // 如果图片没有固有尺寸，则填满可用空间
        if (intrinsicSize == Size.Unspecified) {
            return if (useConstraintSpace) {
                // 忽略约束最小值并使用最大值
                constraints.copy(
                    minWidth = constraints.maxWidth,
                    minHeight = constraints.maxHeight,
                )
            } else {
                constraints
            }
        }

        val dstWidth: Float
        val dstHeight: Float

        // 约束有界且宽或高固定时，直接使用最大约束
        if (useConstraintSpace && (hasFixedWidth || hasFixedHeight)) {
            // With bounded space and one fixed side, the whole maximum box is the target, and
            // computeScaledSize then fits the image into it.
            dstWidth = constraints.maxWidth.toFloat()
            dstHeight = constraints.maxHeight.toFloat()
        } else {
            // 否则使用图片固有尺寸，并限制在约束范围内
            val srcWidth = intrinsicSize.width
            dstWidth =
                if (srcWidth.isInfinite() || srcWidth.isNaN()) {
                    constraints.minWidth.toFloat()
                } else {
                    srcWidth.coerceIn(
                        constraints.minWidth.toFloat(),
                        constraints.maxWidth.toFloat(),
                    )
                }

            val srcHeight = intrinsicSize.height
            dstHeight =
                if (srcHeight.isInfinite() || srcHeight.isNaN()) {
                    constraints.minHeight.toFloat()
                } else {
                    srcHeight.coerceIn(
                        constraints.minHeight.toFloat(),
                        constraints.maxHeight.toFloat(),
                    )
                }
        }

        // 按缩放后的尺寸设置最小约束
        val scaledSize = computeScaledSize(Size(dstWidth, dstHeight))
        val scaledWidth = scaledSize.width
        val scaledHeight = scaledSize.height

        // constrainWidth and constrainHeight keep the new minimums inside the original range. E.g.
        // min 0, max 200x200 and intrinsic 100x50 with Fit: target 100x50, factor 1, so the child
        // must be at least 100x50.
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaledWidth.roundToInt()),
            minHeight = constraints.constrainHeight(scaledHeight.roundToInt()),
        )
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // 调整测量约束
        val measurement = measurable.measure(fitConstraints(constraints))

        // The layout takes exactly the child's measured size and places it at the origin;
        // alignment is applied only when drawing.
        return layout(
            measurement.width,
            measurement.height,
        ) {
            measurement.placeRelative(0, 0)
        }
    }

    // 使用painter固有尺寸来提供度量
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Only a max width is given and fitConstraints rewrites only minimums, so the child is
        // asked with width unchanged. The answer is the larger of the child's height and the
        // painter scaled into width by that height, e.g. width 200, child 300, intrinsic 100x50
        // with Fit gives max(100, 300) = 300; a child height of 0 makes the target empty, so the
        // result is 0.
        if (painter.intrinsicSize != Size.Unspecified) {
            val height = measurable.minIntrinsicHeight(fitConstraints(Constraints(maxWidth = width)).maxWidth)
            // 缩放高度到宽度的比例
            val scaledSize = computeScaledSize(Size(width.toFloat(), height.toFloat()))
            return max(scaledSize.height.roundToInt(), height)
        } else {
            return measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Mirrors minIntrinsicHeight with axes swapped: the height passes through unchanged and
        // the result is at least the child's width.
        if (painter.intrinsicSize != Size.Unspecified) {
            val width = measurable.minIntrinsicWidth(fitConstraints(Constraints(maxHeight = height)).maxHeight)
            // 缩放宽度到高度的比例
            val scaledSize = computeScaledSize(Size(width.toFloat(), height.toFloat()))
            return max(scaledSize.width.roundToInt(), width)
        } else {
            return measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Same as minIntrinsicWidth but built on the child's maximum intrinsic width.
        if (painter.intrinsicSize != Size.Unspecified) {
            val width = measurable.maxIntrinsicWidth(fitConstraints(Constraints(maxHeight = height)).maxHeight)
            // 缩放宽度到高度的比例
            val scaledSize = computeScaledSize(Size(width.toFloat(), height.toFloat()))
            return max(scaledSize.width.roundToInt(), width)
        } else {
            return measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Same as minIntrinsicHeight but built on the child's maximum intrinsic height.
        if (painter.intrinsicSize != Size.Unspecified) {
            val height = measurable.maxIntrinsicHeight(fitConstraints(Constraints(maxWidth = width)).maxWidth)
            // 缩放高度到宽度的比例
            val scaledSize = computeScaledSize(Size(width.toFloat(), height.toFloat()))
            return max(scaledSize.height.roundToInt(), height)
        } else {
            return measurable.maxIntrinsicHeight(width)
        }
    }

    override fun ContentDrawScope.draw() {
        val drawScope = this
        // 计算缩放后的目标尺寸和偏移位置
        val scaledSize = computeScaledSize(drawScope.size)
        val canvasSize = drawScope.size
        // 先计算缩放后的尺寸的当前偏移
        val rawOffset = alignment.align(
            IntSize(
                scaledSize.width.roundToInt(),
                scaledSize.height.roundToInt(),
            ),
            IntSize(
                canvasSize.width.roundToInt(),
                canvasSize.height.roundToInt(),
            ),
            layoutDirection
        )
        // Offsets are whole pixels because alignment works on IntSize; e.g. Center with 200x100 in
        // 300x300 gives (50, 100).
        val dx = rawOffset.x.toFloat()
        val dy = rawOffset.y.toFloat()
        // 变换画布以将painter绘制到对齐位置
        drawScope.drawContext.transform.translate(dx, dy)
        with(painter) {
            // The painter gets the scaled size, full alpha and no color filter.
            draw(scaledSize, alpha, null)
        }
        // Translating back restores the canvas so drawContent draws the child at its own origin,
        // on top of the image.
        drawScope.drawContext.transform.translate(-dx, -dy)
        drawContent()
    }

}
