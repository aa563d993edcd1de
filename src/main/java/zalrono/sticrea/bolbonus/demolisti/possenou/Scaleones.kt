/*
 * Inflates a layout holding a countdown text, an optional fasedif text and a close view. startAnim
 * reads four config values: the duration in seconds, the start and end scale percentages, and the
 * chance of showing fasedif. It sizes the close view to the start scale and wires its click to
 * completionCallback. It then runs a linear 0-to-100 animator whose listeners receive the texts,
 * this view, the close view, its base size and the end scale. Detaching cancels the animator and
 * drops the callback.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.zaldavik.drama.AnimationUpdateListener
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CompletionListener
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.TextAnimationListener
import com.zaldavik.drama.ViewUtils3
import java.util.Objects
import kotlin.random.Random
import zalrono.absuespoi.restescu.populipa.Erodea

class Scaleones @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Erodea(context, attrs) {

    private var animator: ValueAnimator? = null
    var completionCallback: (() -> Unit)? = null

    /** What the close click runs after [completionCallback] (ClickRouter kind 8); nothing until set. */
    var c: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.overskindl, this, true)
    }

    // Sets both sides of the view to scalePercent percent of baseSize.
    fun updateViewLayoutSize(view: View, baseSize: Int, scalePercent: Int) {
        // Assigning the params back makes the view request a new layout; e.g. base 24 at 150
        // percent gives 36 by 36. The view must already have layout params.
        view.layoutParams = view.layoutParams.apply {
            val s = (scalePercent / 100f * baseSize).toInt()
            height = s
            width = s
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        Objects.toString(completionCallback)
        completionCallback = null
    }

    fun putCC(cc: () -> Unit) {
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        Objects.toString(cc)
        completionCallback = cc
    }

    override fun startAnim() {
        val close_button_size = DimensionUtils.dpToPx(8)
        val unbiasimil = findViewById<TextView>(R.id.unbiasimil)
        val fasedif = findViewById<TextView>(R.id.fasedif)
        val native_ad_close = findViewById<View>(R.id.native_ad_close)
        val seconds = configIntOr(0, 5)
        val start_scale = configIntOr(1, 100)
        val end_scale = configIntOr(2, 100)
        val percentage = configIntOr(3, 0).coerceIn(0, 100)
        // nextInt(100) yields 0 to 99, so 0 percent never shows fasedif, 100 always does, and 30
        // shows it about three times in ten.
        val show = Random.nextInt(100) < percentage
        if (show) {
            ViewUtils3.makeVisible(fasedif)
        } else {
            ViewUtils3.makeGone(fasedif)
        }

        native_ad_close.layoutParams = native_ad_close.layoutParams.apply {
            // Same rule as updateViewLayoutSize; e.g. a 24 px base at start scale 50 gives 12 px.
            val s = (start_scale / 100f * close_button_size).toInt()
            height = s
            width = s
        }
        // completionCallback is read at click time, so a later putCC still takes effect.
        native_ad_close.setOnClickListener { completionCallback?.invoke() }

        ValueAnimator.ofInt(0, 100).apply {
            duration = seconds * 1000L
            interpolator = LinearInterpolator()

            addUpdateListener(
                AnimationUpdateListener(
                    seconds,
                    unbiasimil,
                    1
                )
            )

            addListener(TextAnimationListener(fasedif, unbiasimil))

            addListener(
                CompletionListener(
                    unbiasimil,
                    fasedif,
                    this@Scaleones,
                    native_ad_close,
                    close_button_size,
                    end_scale
                )
            )

            start()
            animator = this
        }
    }

    fun configIntOr(index: Int, default: Int): Int {
        // Negative entries become 0, and a missing, null or non-numeric entry gives default; e.g.
        // -10 gives 0 and a text entry gives default.
        return runCatching { maxOf((config[index] as Number).toInt(), 0) }.getOrDefault(default)
    }

}
