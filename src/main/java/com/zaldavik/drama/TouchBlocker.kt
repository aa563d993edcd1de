package com.zaldavik.drama

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch listener that consumes every touch, so the view it is set on passes none on. */
class TouchBlocker : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}
