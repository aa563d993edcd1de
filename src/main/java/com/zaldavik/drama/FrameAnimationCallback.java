package com.zaldavik.drama;

import android.view.Choreographer;

public final class FrameAnimationCallback implements Choreographer.FrameCallback {
    public final androidx.dynamicanimation.animation.z2zz animation;

    public FrameAnimationCallback(androidx.dynamicanimation.animation.z2zz animation) {
        this.animation = animation;
    }

    @Override
    public final void doFrame(long j) {
        this.animation.run();
    }
}
