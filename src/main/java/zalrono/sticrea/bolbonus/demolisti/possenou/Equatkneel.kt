/*
 * Wraps its children in a layout that takes every touch but handles none itself.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldavik.drama.TouchBlocker

class Equatkneel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val touchBlocker = TouchBlocker()

    // Intercepts every touch so that the children never receive it
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Returning false leaves the down event unconsumed, so later events of the gesture skip this
     * view and the parent may handle them.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
