/*
 * A countdown widget built on Erodea that inflates its own layout and binds four child views
 * lazily. startAnim reads four non-negative config integers, sizes the ring and randomly shows a
 * status line. It then runs a linear 0 to 100 animator lasting the configured number of seconds,
 * whose listeners update the countdown and react to its end. Detaching cancels and drops the
 * animator.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.zaldavik.drama.AnimationEndListener
import com.zaldavik.drama.AppContextProvider
import com.zaldavik.drama.DimensionUtils
import com.zaldavik.drama.DismissAnimatorListener
import com.zaldavik.drama.DispatchClickListener
import com.zaldavik.drama.ProgressUpdateListener
import com.zaldavik.drama.R
import com.zaldavik.drama.ViewLazyFactory
import com.zaldavik.drama.ViewUtils3
import kotlin.random.Random
import zalrono.absuespoi.restescu.populipa.Erodea

class Joinuffal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Erodea(context, attrs) {

    /**
     * Each delegate is evaluated on first use; init touches the ring only after inflating the
     * layout into this view.
     */
    private val countdownText by lazy(ViewLazyFactory(this, 0))
    private val ringView by lazy(ViewLazyFactory(this, 1))
    private val statusText by lazy(ViewLazyFactory(this, 2))
    private val spaceView by lazy(ViewLazyFactory(this, 3))

    var clickAction: (() -> Unit)? = null
    private var endAction: (() -> Unit)? = null
    private var animator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.coufoun, this, true)
        getTvV().setOnClickListener(DispatchClickListener(this, 25))
    }

    var onClick: (() -> Unit)?
        get() = clickAction
        set(value) {
            clickAction = value
        }

    var onEnd: (() -> Unit)?
        get() = endAction
        set(value) {
            endAction = value
        }

    fun getTvT(): TextView = countdownText as TextView

    fun getTvV(): View = ringView as View

    private fun getTvC(): TextView = statusText as TextView

    private fun getSpace2(): View = spaceView as View

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }

    override fun startAnim() {
        ViewUtils3.makeVisible(this)
        val baseSize = DimensionUtils.dpToPx(24)
        val count = getConfigInt(0, 5)
        val ringSizePercent = getConfigInt(1, 100)
        val checkSizePercent = getConfigInt(2, 100)
        // Clamped to 0..100 because Random.nextInt(100) yields 0..99: a value of 30 shows the
        // status about 30 percent of the time, 0 never and 100 always.
        val statusProbPercent = getConfigInt(3, 0).coerceIn(0, 100)

        val ringParams = getTvV().layoutParams
        // The ring takes the configured percentage of the base size.
        val ringFinalSize = (baseSize * ringSizePercent / 100f).toInt()
        ringParams.width = ringFinalSize
        ringParams.height = ringFinalSize

        val showStatus = Random.nextInt(100) < statusProbPercent
        if (showStatus) {
            val spaceWidthDp = 5
            val spaceHeightDp = 5

            getTvC().text = AppContextProvider.getFormattedString(R.string.distithm)
            ViewUtils3.makeVisible(getTvC())

            val spaceParams = getSpace2().layoutParams
            spaceParams.width = DimensionUtils.dpToPx(spaceWidthDp)
            val spaceHeightPx = DimensionUtils.dpToPx(spaceHeightDp)
            spaceParams.height = spaceHeightPx
        } else {
            ViewUtils3.makeGone(getTvC())
        }

        // Cancels any earlier run so a repeated startAnim leaves only one animator driving the
        // listeners.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, 100).apply {
            // A count of 5 gives 5000 ms; a count of 0 gives a zero-length run.
            duration = count * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(this@Joinuffal, count, this@apply))
            addListener(DismissAnimatorListener(this@Joinuffal, 2))
            addListener(AnimationEndListener(this@Joinuffal, baseSize, checkSizePercent))
        }
        animator?.start()
    }

    companion object {
        @JvmStatic
        fun updateCountdown(joinuffal: Joinuffal, initialCount: Int, animator: ValueAnimator) {
            val progress = animator.animatedFraction
            // For count 5, fraction 0.5 gives (2.5).toInt() + 1 = 3, and fraction 1 gives 1.
            val remaining = (initialCount * (1 - progress)).toInt() + 1
            joinuffal.getTvT().text = remaining.toString()
        }
    }

    fun getConfigInt(key: Int, default: Int): Int {
        // Negative values become 0; any failure while reading or casting, such as a null or
        // non-numeric entry, returns default unchanged, so -3 reads as 0 while a string reads as
        // default.
        return runCatching {
            val value = (config[key] as Number).toInt()
            maxOf(value, 0)
        }.getOrDefault(default)
    }
}
