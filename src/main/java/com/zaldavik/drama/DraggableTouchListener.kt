package com.zaldavik.drama

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Drags the floating button: moves [PositionHolder.offset] with the finger and lets the overlay
 * ([positionListener]) lay it out again. A touch that moves less than the touch slop stays a click.
 */
class DraggableTouchListener : View.OnTouchListener {
    @JvmField
    var positionListener: FloatingOverlay? = null

    @JvmField
    val positionHolder: Lazy<PositionHolder> = lazy { ServiceLocator.getService() }

    private var downX = 0f
    private var downY = 0f
    private var startLeft = 0
    private var startTop = 0
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val holder = positionHolder.value
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                startLeft = holder.offset.first.toInt()
                startTop = holder.offset.second.toInt()
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (!dragging && dx * dx + dy * dy > slop * slop) {
                    dragging = true
                }
                if (dragging) {
                    holder.offset = Pair(startLeft + dx.toInt(), startTop + dy.toInt())
                    positionListener?.updateLayout()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return dragging
        }
        return dragging
    }
}
