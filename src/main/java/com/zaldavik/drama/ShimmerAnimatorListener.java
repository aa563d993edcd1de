/*
 * Updates the view's leftHalf rectangle on each animation frame: the right edge moves to the
 * animated value and the left edge to width units before it. It then invalidates the view so it
 * redraws with the new bounds.
 */
package com.zaldavik.drama;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import zalrono.sticrea.bolbonus.demolisti.possenou.Leaderr;

public final class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final Leaderr view;
   public final float width;
   
   public ShimmerAnimatorListener(Leaderr view, float width) {
      this.view = view;
      this.width = width;
   }
   
   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      Object animatedValue = animator.getAnimatedValue();
      // The animator must produce Float values. For example, a value of 300 with a width of 80
      // gives left 220 and right 300.
      float value = (Float)animatedValue;
      // The view's rectangle is changed in place, and its top and bottom are left as they are.
      RectF bounds = this.view.leftHalf;
      bounds.left = value - this.width;
      bounds.right = value;
      this.view.invalidate();
   }
}
