package com.zaldavik.drama;

import android.animation.Animator;
import android.view.View;

/** Makes the animation an item view plays when it first shows. */
public interface ItemAnimator {
    Animator createFadeAnimator(View view);
}
