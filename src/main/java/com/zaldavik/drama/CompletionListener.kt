package com.zaldavik.drama

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/**
 * End of a native ad's close countdown: the countdown and its hint go, and the close button of [host]
 * shows at [endScale] percent of [baseSize].
 */
class CompletionListener(
    private val countdown: TextView,
    private val hint: TextView,
    private val host: View,
    private val closeButton: View,
    private val baseSize: Int,
    private val endScale: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!host.isAttachedToWindow) return
        ViewUtils3.makeGone(countdown)
        ViewUtils3.makeGone(hint)
        val size = (endScale / 100f * baseSize).toInt()
        closeButton.layoutParams = closeButton.layoutParams.apply {
            width = size
            height = size
        }
        ViewUtils3.makeVisible(closeButton)
    }
}
