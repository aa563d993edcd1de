package com.zaldavik.drama

import android.animation.ValueAnimator
import zalrono.sticrea.bolbonus.demolisti.possenou.Leaderr

/** Each frame of the splash button's shimmer: the band of [bandWidth] moves to the animated position. */
class ShimmerUpdateListener(private val view: Leaderr, private val bandWidth: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.moveShimmer(animation.animatedValue as Float, bandWidth)
    }
}
