/*
 * TextView that, when a compound drawable is set, centres the drawable and its text together as
 * one block inside the view, rather than pinning the drawable to an edge. onDraw lays the text out
 * with a StaticLayout over the width between the compound paddings and measures its first-line
 * width and total height. It then hands off to one of two helpers, which place a single drawable
 * beside the text or above or below it. Left or right drawables take precedence over top or bottom
 * ones, and left over right, so at most one drawable is painted.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class Unqionat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        if (drawables[0] == null && drawables[1] == null &&
            drawables[2] == null && drawables[3] == null) {
            // With no drawables, the default TextView drawing is used unchanged.
            super.onDraw(canvas)
            return
        }

        val textContent: CharSequence = text ?: ""
        val paint = paint.apply {
            color = currentTextColor
        }

        // 使用StaticLayout精确计算文本尺寸
        val availableWidth = (width - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
        val staticLayout = StaticLayout.Builder.obtain(
            textContent, 0, textContent.length, paint, availableWidth
        ).apply {
            setAlignment(Layout.Alignment.ALIGN_NORMAL)
            setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            setIncludePad(includeFontPadding)
        }.build()

        // 获取首行文本宽度
        val textWidth = if (staticLayout.lineCount > 0) {
            // Only the first line's width feeds the centring, so wrapped text is positioned by its
            // first line.
            staticLayout.getLineWidth(0)
        } else 0f

        // 获取文本总高度
        val textHeight = staticLayout.height.toFloat()

        // When drawables exist, super.onDraw is skipped and the helpers paint both the drawable
        // and the text. Restoring in finally undoes the helpers' translate even if drawing throws.
        canvas.save()
        try {
            when {
                drawables[0] != null || drawables[2] != null ->
                    drawHorizontalDrawables(canvas, staticLayout, textWidth, textHeight)
                drawables[1] != null || drawables[3] != null ->
                    drawVerticalDrawables(canvas, staticLayout, textWidth, textHeight)
            }
        } finally {
            canvas.restore()
        }
    }

    /**
     * Expects the left or right drawable to be set, which onDraw checks before calling. Example: a
     * view width of 300, drawable width 24, drawable padding 8 and text width 100 give a 132-wide
     * block starting at x 84. A left drawable spans 84 to 108 and the text starts at 116, while a
     * right drawable starts at 84 + 100 + 8 = 192 and the text starts at 84.
     */
    fun drawHorizontalDrawables(canvas: Canvas, staticLayout: StaticLayout, textWidth: Float, textHeight: Float) {
        val drawables = compoundDrawables

        val drawable  = drawables[0] ?: drawables[2]
        val dWidth = drawable.intrinsicWidth
        val dHeight = drawable.intrinsicHeight

        // 精确计算复合元素的总高度和宽度
        val totalContentWidth = dWidth + compoundDrawablePadding + textWidth
        val totalContentHeight = max(dHeight.toFloat(), textHeight)

        // 计算居中基准点
        val startX = (width - totalContentWidth) / 2f
        val startY = (height - totalContentHeight) / 2f

        // 计算各组件垂直偏移
        val drawableTop = startY + (totalContentHeight - dHeight) / 2f
        // The drawable and the text are each centred vertically within the taller of the two.
        val textTop = startY + (totalContentHeight - textHeight) / 2f

        // 计算实际绘制位置
        val drawableStart = if (drawable == drawables[0]) {
            startX
        } else {
            startX + textWidth + compoundDrawablePadding
        }
        drawable.setBounds(
            drawableStart.toInt(),
            drawableTop.toInt(),
            (drawableStart + dWidth).toInt(),
            (drawableTop + dHeight).toInt()
        )
        drawable.draw(canvas)

        // 计算文本绘制位置
        val textStart = if (drawable == drawables[0]) {
            startX + dWidth + compoundDrawablePadding
        } else {
            startX
        }

        // 绘制文本并应用精确Y偏移
        canvas.translate(textStart, textTop)
        staticLayout.draw(canvas)
    }

    /**
     * Expects the top or bottom drawable to be set, which onDraw checks before calling. Example: a
     * view height of 200, drawable height 24, padding 8 and text height 40 give a 72-tall block
     * starting at y 64. A top drawable spans 64 to 88 and the text starts at 96, while a bottom
     * drawable starts at 64 + 40 + 8 = 112 and the text starts at 64.
     */
    fun drawVerticalDrawables(canvas: Canvas, staticLayout: StaticLayout, textWidth: Float, textHeight: Float) {
        val drawables = compoundDrawables
        val drawable  = drawables[1] ?: drawables[3]
        val dWidth = drawable .intrinsicWidth
        val dHeight = drawable .intrinsicHeight

        // 精确计算复合元素的总尺寸
        val totalContentWidth = max(dWidth.toFloat(), textWidth)
        val totalContentHeight = dHeight + compoundDrawablePadding + textHeight

        // 计算居中基准点
        val startX = (width - totalContentWidth) / 2f
        val startY = (height - totalContentHeight) / 2f

        // 计算组件位置
        val drawableLeft = startX + (totalContentWidth - dWidth) / 2f
        val drawableTop = if (drawable == drawables[1]) {
            startY
        } else {
            startY + textHeight + compoundDrawablePadding
        }
        drawable.setBounds(
            drawableLeft.toInt(),
            drawableTop.toInt(),
            (drawableLeft + dWidth).toInt(),
            (drawableTop + dHeight).toInt()
        )
        drawable.draw(canvas)

        // 计算文本位置
        val textLeft = startX + (totalContentWidth - textWidth) / 2f
        val textStart = if (drawable == drawables[1]) {
            startY + dHeight + compoundDrawablePadding
        } else {
            startY
        }

        // 绘制文本并应用水平居中
        canvas.translate(textLeft, textStart)
        staticLayout.draw(canvas)
    }
}
