/*
 * Draws a pill-shaped bar in one colour with a band of a second colour inside it, clipped to the
 * pill. It also runs an endless animator sized for a sweep across the bar. onSizeChanged derives
 * the bounds, band width, corner radius and clip path, then starts the animator, whose update
 * listener receives this view and the band width. moveShimmer repositions the band and redraws,
 * and detaching cancels the animator.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.R
import com.zaldavik.drama.ResourceIdArrays
import com.zaldavik.drama.ShimmerUpdateListener
import com.zaldavik.drama.StringDecoder

class Leaderr @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val bounds = RectF()
  /**
   * The band rectangle, drawn in endColor over the base fill; exposed as a plain field to outside
   * code.
   */
  @JvmField
  val leftHalf = RectF()

  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  private var shimmerAnimator: ValueAnimator? = null
  private var shimmerWidth = 0f

  private val clipPath = Path()
  private var cornerRadius = 0f

  private var startColor: Int
  private var endColor: Int

  init {
    startColor = context.getColor(R.color.denomgita)
    endColor = context.getColor(R.color.mesdue)

    StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
    // Index 0 is the start colour and index 1 the end colour; a missing attribute keeps the
    // resource default read above, and recycle returns the array once both are read.
    val a = context.obtainStyledAttributes(
      attrs,
      ResourceIdArrays.buttonAttrs,
      0,
      0
    )
    startColor = a.getColor(0, startColor)
    endColor = a.getColor(1, endColor)
    a.recycle()
  }

  override fun draw(canvas: Canvas) {
    canvas.save()

    // Clipping first trims the band's square ends to the pill, and the clip stays in force through
    // super.draw until restore.
    canvas.clipPath(clipPath)

    val p = fillPaint

    p.color = startColor
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, p)

    p.color = endColor
    canvas.drawRoundRect(leftHalf, cornerRadius, cornerRadius, p)

    super.draw(canvas)

    canvas.restore()
  }

  /** Moves the shimmer band ([bandWidth] wide) so that its right edge is at [x]. */
  fun moveShimmer(x: Float, bandWidth: Float) {
    leftHalf.set(x - bandWidth, 0f, x, bounds.height())
    invalidate()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    shimmerAnimator?.cancel()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    val fw = w.toFloat()
    val fh = h.toFloat()

    bounds.set(0f, 0f, fw, fh)

    shimmerWidth = fw * 0.642f

    // Parks the band just left of the view; e.g. w=200, h=50 gives shimmerWidth 128.4, band
    // -128.4..0 and radius 25.
    leftHalf.set(-shimmerWidth, 0f, 0f, fh)

    cornerRadius = fh / 2f

    clipPath.apply {
      reset()
      addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
      close()
    }

    val buffer = width.toFloat() / 5f

    // With w=200 the buffer is 40, so values run from -40 to 368.4 every 2 seconds, repeating
    // without end.
    ValueAnimator.ofFloat(-buffer, width + shimmerWidth + buffer).apply {
      duration = 2000L
      repeatCount = ValueAnimator.INFINITE

      addUpdateListener(
        ShimmerUpdateListener(
          this@Leaderr,
          shimmerWidth
        )
      )

      start()
      shimmerAnimator = this
    }
  }
}
