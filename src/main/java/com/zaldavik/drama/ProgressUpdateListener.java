package com.zaldavik.drama;

import android.animation.ValueAnimator;

import app.widget.overlay.animated.views.CountdownView;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final CountdownView owner;
   public final int index;
   public final ValueAnimator animator;

   public ProgressUpdateListener(CountdownView owner, int index, ValueAnimator animator) {
      this.owner = owner;
      this.index = index;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
      ValueAnimator animator = this.animator;
      CountdownView.updateCountdown(this.owner, this.index, animator);
   }
}
