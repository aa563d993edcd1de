/*
 * Animator update listener whose behavior is fixed by the kind given at construction. Kind 0 sets
 * the view fully transparent on every frame, and any other kind passes each frame's animator and
 * the view to a library helper.
 */
package com.zaldavik.drama;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateHandler2(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.view.setAlpha(0.0f);
                return;
            default:
                com.mbridge.msdk.config.component.animation.b.z2Z5z(valueAnimator, this.view);
                return;
        }
    }
}
