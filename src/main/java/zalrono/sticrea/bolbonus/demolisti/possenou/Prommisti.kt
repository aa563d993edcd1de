/*
 * Inflates a layout, and startAnim shows this view and starts rotating the supprscou image when it
 * exists. It then runs a linear 0-to-100 animator lasting a configured number of seconds, with a
 * counter listener on the unbiasimil text and two DismissAnimatorListener instances. Detaching
 * cancels that animator and stops the rotation.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.zaldavik.drama.AnimationUpdateListener
import com.zaldavik.drama.DismissAnimatorListener
import com.zaldavik.drama.R
import com.zaldavik.drama.ViewUtils3
import zalrono.absuespoi.restescu.populipa.Erodea

class Prommisti @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Erodea(context, attrs) {

    var onEnd: (() -> Unit)? = null
    private var animator: ValueAnimator? = null
    private var imageView: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.blamit, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        // Uses the image remembered by startAnim, so nothing is stopped if startAnim never found
        // one.
        imageView?.let { ViewUtils3.stopRotation(it) }
    }

    override fun startAnim() {
        ViewUtils3.makeVisible(this)
        findViewById<ImageView?>(R.id.supprscou)?.let {
            imageView = it
            ViewUtils3.startRotation(it)
        }
        // Reads config[0]: a negative value becomes 0, and a missing, null or non-numeric entry
        // falls back to 5; e.g. 3 gives a 3000 ms run and -2 a zero-length one.
        val seconds = runCatching { maxOf((config[0] as Number).toInt(), 0) }.getOrDefault(5)

        val id = findViewById<TextView>(R.id.unbiasimil)

        ValueAnimator.ofInt(0, 100).apply {
            duration = seconds * 1000L
            interpolator = LinearInterpolator()

            addUpdateListener(
                AnimationUpdateListener(
                    seconds,
                    id,
                    0
                )
            )

            // Kind 1 is added before kind 0, so it is notified first at each animator event.
            addListener(
                DismissAnimatorListener(
                    this@Prommisti,
                    1
                )
            )

            addListener(
                DismissAnimatorListener(
                    this@Prommisti,
                    0
                )
            )

            animator = this
            start()
        }
    }
}
