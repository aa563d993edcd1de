/*
 * Forwards each animation frame to Joinuffal.updateCountdown with a fixed owner and index.
 */
package com.zaldavik.drama;

import android.animation.ValueAnimator;

import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final Joinuffal owner;
   public final int index;
   public final ValueAnimator animator;

   public ProgressUpdateListener(Joinuffal owner, int index, ValueAnimator animator) {
      this.owner = owner;
      this.index = index;
      this.animator = animator;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
      ValueAnimator animator = this.animator;
      // Passes the animator captured at construction, not the updatedAnimator argument; the two
      // are the same only when this listener is registered on that animator.
      Joinuffal.updateCountdown(this.owner, this.index, animator);
   }
}
