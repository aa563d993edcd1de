/*
 * A FrameLayout that passes touches to a GestureDetector using GestureListener kind 1, and runs
 * the onSwipe callback through a 500 ms debounce in triggerSwipeAction.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.GestureListener
import com.zaldavik.drama.StringDecoder

open class Redevlowe @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var swipeEnabled = true
    var onSwipe: (() -> Unit)? = null
    private var lastSwipeTime: Long = 0

    /**
     * Lazy because gestureListener is declared below; building the detector eagerly would hand it
     * that field before it is initialised.
     */
    private val gestureDetector by lazy { GestureDetector(context, gestureListener) }

    private val gestureListener = GestureListener(this, 1)

    // Ignores swipes that follow the previous one within 500 ms.
    fun triggerSwipeAction() {
        val now = System.currentTimeMillis()
        // lastSwipeTime starts at 0, so the first call fires; after a call at 1000 ms, one at 1300
        // is ignored and one at 1600 fires.
        if (now - lastSwipeTime > 500L) {
            lastSwipeTime = now
            onSwipe?.invoke()
            swipeEnabled = false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        StringDecoder.unpack(byteArrayOf(), ByteKeys.KEY)
        return event?.let { gestureDetector.onTouchEvent(it) } ?: false
    }

    fun setOnSwipeListener(listener: () -> Unit) {
        onSwipe = listener
    }
}
