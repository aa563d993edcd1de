package com.zaldavik.drama

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal

/**
 * Ends a countdown overlay ([Joinuffal.startAnim]): the number goes, the ring takes its final size
 * ([sizePercent] of [baseSize], as at the start) and the end action runs.
 */
class AnimationEndListener(
    private val view: Joinuffal,
    private val baseSize: Int,
    private val sizePercent: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils3.makeGone(view.getTvT())
        val ring = view.getTvV()
        val params = ring.layoutParams
        val size = (baseSize * sizePercent / 100f).toInt()
        params.width = size
        params.height = size
        ring.layoutParams = params
        view.onEnd?.invoke()
    }
}
