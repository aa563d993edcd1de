/*
 * A RecyclerView that, after its own touch dispatch, coordinates with the nearest enclosing
 * ViewPager2. A down event records the touch point and blocks ancestor interception. Later moves
 * past touch slop weigh the two axes and keep blocking only while the list can still scroll along
 * the pager's axis. An isIntercepting latch, reset on each down, keeps that decision fixed for the
 * rest of the gesture.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.CaseDispatcher
import com.zaldavik.drama.StringDecoder
import kotlin.math.abs
import kotlin.math.sign
import kotlin.sequences.generateSequence

class Influinuou @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private var downX = 0f
    private var downY = 0f
    private var isIntercepting = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Walks a sequence that starts at the parent view and is stepped by CaseDispatcher(7),
     * returning the first ViewPager2; the result is null when the parent is not a View or no
     * ViewPager2 turns up.
     */
    private fun getParentViewPager(): ViewPager2? {
        val self: ViewParent? = this.parent
        return generateSequence(self as? View, CaseDispatcher(7))
            .filterIsInstance<ViewPager2>()
            .firstOrNull()
    }

    // Lets the enclosing ViewPager2 take over only gestures this list cannot scroll itself.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        val parentViewPager: ViewPager2? = getParentViewPager()

        if (parentViewPager != null) {
            val isVerticalViewPager = parentViewPager.orientation == ViewPager2.ORIENTATION_VERTICAL
            println(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + ev.action)

            // When the list cannot scroll either way along the pager's axis, the pager is left
            // alone, and down coordinates are not recorded for this event.
            if (!canScrollInDirection(-1f, parentViewPager.orientation) &&
                !canScrollInDirection(1f, parentViewPager.orientation)
            ) {
                return result
            }

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    isIntercepting = false
                    // Blocks interception up the ancestor chain from the first touch, so the pager
                    // cannot claim the drag before the move checks run.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = ev.x - downX
                    val deltaY = ev.y - downY

                    // Along a vertical pager, vertical motion counts half: with slop 16, a drag of
                    // dx 10 and dy 40 weighs 10 against 20, so it counts as vertical and passes
                    // slop.
                    val horizontalScrollWeight = if (isVerticalViewPager) 1.0f else 0.5f
                    val verticalScrollWeight = if (isVerticalViewPager) 0.5f else 1.0f

                    val weightedDeltaX = abs(deltaX) * horizontalScrollWeight
                    val weightedDeltaY = abs(deltaY) * verticalScrollWeight

                    if (weightedDeltaX > touchSlop || weightedDeltaY > touchSlop) {
                        val isVerticalScroll = weightedDeltaY > weightedDeltaX
                        val isCorrectScrollDirection = if (isVerticalViewPager) isVerticalScroll else !isVerticalScroll

                        if (isCorrectScrollDirection) {
                            if (!isIntercepting) {
                                // A positive delta becomes direction -1 in canScrollInDirection,
                                // so dragging the finger right or down asks whether the list can
                                // scroll back toward its start.
                                val canScroll = canScrollInDirection(if (isVerticalViewPager) deltaY else deltaX, parentViewPager.orientation)

                                if (canScroll) {
                                    isIntercepting = true
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        } else {
                            if (!isIntercepting) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    fun canScrollInDirection(direction: Float, orientation: Int): Boolean {
        // Negates the sign of the finger delta to get the scroll direction the View API expects;
        // orientations other than the two ViewPager2 constants throw.
        val scrollDirection = -direction.sign.toInt()

        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> canScrollHorizontally(scrollDirection)
            ViewPager2.ORIENTATION_VERTICAL -> canScrollVertically(scrollDirection)
            else -> throw IllegalArgumentException()
        }
    }
}
