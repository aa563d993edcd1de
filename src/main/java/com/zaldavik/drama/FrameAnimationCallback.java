/*
 * Runs the stored Runnable once for each Choreographer frame it is posted to, and ignores the
 * frame time.
 */
package com.zaldavik.drama;

import android.view.Choreographer;

public final class FrameAnimationCallback implements Choreographer.FrameCallback {
    public final Runnable animation;

    public FrameAnimationCallback(Runnable animation) {
        this.animation = animation;
    }

    @Override
    public final void doFrame(long j) {
        this.animation.run();
    }
}
