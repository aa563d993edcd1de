package com.zaldavik.drama

import android.animation.ValueAnimator
import android.widget.TextView
import kotlin.math.ceil

/**
 * The countdown of a native ad's close button: the animator runs 0..100 over [seconds]; [label] shows
 * the whole seconds left. [kind] names the view it counts for (0 the full-screen ad, 1 the in-feed one).
 */
class AnimationUpdateListener(
    private val seconds: Int,
    private val label: TextView?,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as? Int ?: 0).coerceIn(0, 100)
        val left = ceil(seconds * (100 - progress) / 100.0).toInt()
        label?.text = left.toString()
    }
}
