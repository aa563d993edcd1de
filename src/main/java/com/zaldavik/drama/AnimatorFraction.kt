package com.zaldavik.drama

import android.animation.ValueAnimator

/** The animator's position as a fraction; setting it seeks the animation there ([ViewUtils3.startRotation]). */
var ValueAnimator.currentFraction: Float
    get() = animatedFraction
    set(value) = setCurrentFraction(value)
