/*
 * Inflates a layout into itself and restarts two endlessly repeating 2-second animations on every
 * size change. One runs on the depponen child from 1 to 0 and the other on the seclanke child from
 * 0 to -250, each on the property named by a decoded string. Touches go only to a GestureDetector
 * built with GestureListener kind 0. A callback given to setScrollOver can be fired once through
 * invokeAndClearScrollOverCallback.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.GestureListener
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder
import zalrono.absuespoi.restescu.populipa.Erodea

class Objepoll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Erodea(context, attrs) {

    private var fadeAnimator: ObjectAnimator? = null
    private var slideAnimator: ObjectAnimator? = null
    @JvmField
    var slideOffset = 0f

    private var scrollOverCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.malleerv, this, true)
    }

    private val gestureDetector = GestureDetector(
        context,
        GestureListener(this, 0)
    )

    // Runs the pending scroll-over callback once and forgets it.
    fun invokeAndClearScrollOverCallback() {
        scrollOverCallback?.invoke()
        scrollOverCallback = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fadeAnimator?.cancel()
        slideAnimator?.cancel()
        // Clearing the references means the next startAnim starts from nothing and the animators
        // no longer keep their target views reachable from here.
        fadeAnimator = null
        slideAnimator = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startAnim()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result alone decides whether this view keeps receiving the rest of the
        // gesture.
        return gestureDetector.onTouchEvent(event)
    }

    fun setScrollOver(scrollOver: () -> Unit) {
        this.scrollOverCallback = scrollOver
    }

    override fun startAnim() {
        // Cancels the previous pair first so repeated size changes leave only these two running.
        fadeAnimator?.cancel()
        slideAnimator?.cancel()
        val prompt = this.findViewById<View>(R.id.depponen)
        val reveal = this.findViewById<View>(R.id.seclanke)

        fadeAnimator = ObjectAnimator.ofFloat(prompt, StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY), 1f, 0f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        // With the default restart mode the view jumps back to 0 at each repeat rather than easing
        // back.
        slideAnimator = ObjectAnimator.ofFloat(reveal, StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY), 0f, -250f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
