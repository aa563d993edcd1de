/*
 * An animator update listener that, on every frame, interpolates four layout values from the
 * animated fraction and passes them to a Mediover through updateLayout.
 */
package com.zaldavik.drama;

import android.animation.ValueAnimator;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.haltcutiv.Mediover;

public final class SizeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Mediover view;
    public final int secondTarget;
    public final int thirdStart;
    public final int thirdEnd;
    public final int fourthStart;
    public final int fourthEnd;

    public SizeAnimatorUpdateListener(Mediover mediover, int secondTarget, int thirdStart, int thirdEnd, int fourthStart, int fourthEnd) {
        this.view = mediover;
        this.secondTarget = secondTarget;
        this.thirdStart = thirdStart;
        this.thirdEnd = thirdEnd;
        this.fourthStart = fourthStart;
        this.fourthEnd = fourthEnd;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = Mediover.INITIAL_VALUE;
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        float animatedFraction = valueAnimator.getAnimatedFraction();
        Mediover mediover = this.view;
        float f = 0;
        // The first two values grow from 0 toward edgeMargin and secondTarget, and the last two
        // move linearly from start to end. edgeMargin is read on every frame, so changing it
        // mid-animation moves the target. Example: fraction 0.5 with thirdStart 10 and thirdEnd 30
        // gives (30 - 10) * 0.5 + 10 = 20. The int casts truncate toward zero.
        int first = (int) (mediover.edgeMargin * animatedFraction + f);
        int second = (int) (this.secondTarget * animatedFraction + f);
        int third = (int) ((this.thirdEnd - this.thirdStart) * animatedFraction + this.thirdStart);
        mediover.updateLayout(first, second, third, (int) ((this.fourthEnd - this.fourthStart) * animatedFraction + this.fourthStart));
    }
}
