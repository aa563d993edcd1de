/*
 * Customizes the app bar's scroll behavior so that a new touch aborts a running fling. While a
 * touch is in progress, small offset changes against the current direction are ignored. At
 * construction, reflection locates the nearest superclass field of type OverScroller, and
 * stopFling aborts that scroller and sets flinging. flinging stays true from a finger-down or a
 * touch-type nested scroll start until the touch ends. setTopAndBottomOffset combines it with
 * lastOffset and scrollDirection to decide which offsets reach the superclass.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.zaldavik.drama.AppContext
import java.lang.reflect.Field

class Boulayou : AppBarLayout.Behavior {

    private var flinging = false

    /**
     * An accepted offset change must exceed this many pixels to update scrollDirection. With a
     * scaled slop of 16 this is 2; integer division makes it 0 for any slop under 8.
     */
    private val directionThreshold = ViewConfiguration.get(AppContext.context).scaledTouchSlop / 8

    /**
     * Holds -1 after the offset last grew and 1 after it shrank. It is 0 when the direction is
     * unknown or the offset has just reached 0.
     */
    private var scrollDirection = 0

    /**
     * Int.MIN_VALUE marks this as unset; the first setTopAndBottomOffset call seeds it from the
     * current offset.
     */
    private var lastOffset = Int.MIN_VALUE

    private val touchSlop = ViewConfiguration.get(AppContext.context).scaledTouchSlop / 4

    private var scrollerField: Field? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor() : super()

    init {
        findScrollerField()
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only touch-driven nested scrolls abort the fling; non-touch ones, such as a fling's own
        // scroll, pass straight through.
        if (type == ViewCompat.TYPE_TOUCH) {
            stopFling()
        }
        return super.onStartNestedScroll(
            coordinatorLayout, child, directTargetChild, target, axes, type
        )
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)

        if (type == ViewCompat.TYPE_TOUCH) {
            flinging = false
        }
    }

    private fun stopFling() {
        flinging = true
        try {

            // Nothing is aborted if no field was found or the scroller is null or finished.
            // Reflection errors are printed rather than thrown, so touch handling continues.
            val scroller = scrollerField?.get(this) as? OverScroller
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Finds the OverScroller field of a superclass so that a running fling can be aborted
    private fun findScrollerField() {
        try {

            // Walks from the direct superclass upward and keeps an OverScroller-typed field from
            // the first class that declares one. isAccessible lets get read that field even when
            // it is private.
            scrollerField =
                generateSequence<Class<*>>(Boulayou::class.java.superclass) { it.superclass }
                    .takeWhile { it != null }
                    .mapNotNull { clazz ->
                        clazz.declaredFields.find {
                            OverScroller::class.java.isAssignableFrom(it.type)
                        }
                    }
                    .firstOrNull()?.apply { isAccessible = true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopFling()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                flinging = false
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        if (lastOffset == Int.MIN_VALUE) {
            lastOffset = topAndBottomOffset
        }

        // Offset 0 is always passed on, even against the current direction. For example,
        // lastOffset -30 to 0 gives dy 30, so scrollDirection becomes -1.
        if (offset == 0) {
            scrollDirection = 0
            val res = super.setTopAndBottomOffset(offset)
            if (res) {
                val dy = offset - lastOffset
                if (kotlin.math.abs(dy) > directionThreshold) {
                    scrollDirection = if (dy > 0) -1 else if (dy < 0) 1 else 0
                }
                lastOffset = offset
            }
            return res
        }

        val dy = offset - lastOffset
        if (dy == 0) {
            return false
        }

        // Example with touchSlop 4 and scrollDirection 1: lastOffset -50 to -48 gives dy 2, which
        // is opposite and under the slop. The move is rejected and lastOffset stays -50, while a
        // move from -50 to -45 passes.
        if (flinging && scrollDirection != 0) {
            val opposite = (dy > 0) && (scrollDirection == 1) || (dy < 0) && (scrollDirection == -1)
            if (opposite && kotlin.math.abs(dy) < touchSlop) {
                return false
            }
        }

        val res = super.setTopAndBottomOffset(offset)
        if (res) {
            val dy2 = offset - lastOffset
            if (kotlin.math.abs(dy2) > directionThreshold) {
                scrollDirection = if (dy2 > 0) -1 else if (dy2 < 0) 1 else 0
            }
            // lastOffset advances only when the superclass accepts the offset, so refused moves
            // are measured from the last applied one.
            lastOffset = offset
        }
        return res
    }


}
