/*
 * When the animation ends, shows the holder's scrim and close button, then runs the onEnd
 * callback.
 */
package com.zaldavik.drama;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.functions.Function0;

import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.haltcutiv.Mediover;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final Mediover holder;
    public final Function0 onEnd;

    public VisibilityAnimatorListener(Mediover holder, Function0 onEnd) { this.holder = holder; this.onEnd = onEnd; }

    @Override
    public void onAnimationEnd(Animator animation) {
        StringDecoder.xorDecode(new byte[] {}, ByteKeys.key);
        // Both views are made visible before onEnd runs, so the callback can rely on them being
        // shown.
        Mediover expr = holder;
        expr.scrim.setVisibility(View.VISIBLE);
        expr.closeButton.setVisibility(View.VISIBLE);
        onEnd.invoke();
    }
}
