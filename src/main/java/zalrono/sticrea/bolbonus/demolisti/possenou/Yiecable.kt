/*
 * FrameLayout whose children never receive touches: onInterceptTouchEvent claims every event and
 * onTouchEvent then declines it, so the gesture goes back to the parent.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.zaldavik.drama.TouchBlocker

/**
 * 触摸拦截器
 */
class Yiecable @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val touchBlocker = TouchBlocker()
    
    // 拦截所有触摸事件，子视图收不到触摸
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    // 不消费触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
