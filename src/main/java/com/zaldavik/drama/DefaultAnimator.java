package com.zaldavik.drama;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Fades an item view in. */
public final class DefaultAnimator implements ItemAnimator {
    public final int mode;

    public DefaultAnimator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Animator createFadeAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(300L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
