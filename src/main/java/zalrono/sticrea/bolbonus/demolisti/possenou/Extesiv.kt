/*
 * Draws one filled rounded rectangle whose paint carries a blur mask, inset from the view edges by
 * the blur radius. Color and blur radius come from styled attributes with fallbacks, and the blur
 * style is an ordinal read lazily from ConfigValueProvider(28) when applyBlur first runs.
 * Measuring asks for 100 by 50 dp, size changes rebuild the rectangle, and both setters push new
 * values into the shared paint before redrawing.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.ConfigValueProvider
import com.zaldavik.drama.R
import com.zaldavik.drama.ResourceIdArrays
import kotlin.math.min

class Extesiv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_STYLE = 0

        /** Read to load the class before its blur style is looked up (ConfigValueProvider kind 28). */
        @JvmField
        val initMarker: Int = 0
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    /**
     * Half the full view height, set in onSizeChanged; it stays 0 until the first size change.
     */
    private var cornerRadius = 0f

    private var fuzzyColor: Int = AppContextProvider.getColorValue(R.color.supppens)
    private var fuzzyRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

    /**
     * Evaluated once, on the first read of fuzzyStyleOrdinal, which happens in the applyBlur call
     * at the end of init.
     */
    private val fuzzyStyleLazy = lazy(ConfigValueProvider(28))

    private val fuzzyStyleOrdinal: Int
        get() = (fuzzyStyleLazy.value as Number).toInt()

    init {
        // Index 0 of ResourceIdArrays.cardAttrs is read as the color and index 1 as the blur
        // radius; the array is recycled right after both reads.
        val typedArray = this.context.obtainStyledAttributes(attrs, ResourceIdArrays.cardAttrs, defStyleAttr, 0)
        fuzzyColor = typedArray.getColor(0, AppContextProvider.getColorValue(R.color.supppens))
        fuzzyRadius = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics))
        typedArray.recycle()
        paint.color = fuzzyColor
        paint.style = Paint.Style.FILL
        applyBlur()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt()
        val wSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example at 3x density: EXACTLY 600 gives 600, AT_MOST 240 gives min(300, 240) = 240, and
        // UNSPECIFIED gives 300.
        val measuredWidth = when (wSpecMode) {
            MeasureSpec.EXACTLY -> wSpecSize
            MeasureSpec.AT_MOST -> min(desiredWidth, wSpecSize)
            else -> desiredWidth
        }

        val desiredHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val measuredHeight = when (hSpecMode) {
            MeasureSpec.EXACTLY -> hSpecSize
            MeasureSpec.AT_MOST -> min(desiredHeight, hSpecSize)
            else -> desiredHeight
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pad = fuzzyRadius
        // Insets by the blur radius on every side so the blurred edge stays inside the view; for
        // 300 by 150 px and radius 24 the rectangle runs from 24,24 to 276,126.
        bounds.set(pad, pad, w - pad, h - pad)
        cornerRadius = h / 2f
    }

    fun setFuzzyColor(color: Int) {
        fuzzyColor = color
        paint.color = color
        invalidate()
    }

    fun setFuzzyRadius(radius: Float) {
        fuzzyRadius = radius
        applyBlur()
        requestLayout()
        invalidate()
    }

    fun applyBlur() {
        val styles = BlurMaskFilter.Blur.values()
        val count = styles.size
        // Ordinals outside the enum range fall back to NORMAL; for example, 2 picks OUTER while 7
        // or -1 pick NORMAL.
        val style = if (fuzzyStyleOrdinal in 0 until count) styles[fuzzyStyleOrdinal] else BlurMaskFilter.Blur.NORMAL
        val filter = BlurMaskFilter(fuzzyRadius, style)
        paint.maskFilter = filter
    }
}
