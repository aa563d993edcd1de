/*
 * Adapts three kinds of thread target to Executor by type code. Type 0 posts to a plain Handler,
 * type 1 to a Media3 HandlerWrapper, and any other type uses the handler of an ExoPlayer
 * SimpleBasePlayer.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.HandlerWrapper;

import com.google.android.exoplayer2.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int type;
    public final Object target;

    public HandlerExecutor(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Types 0 and 1 always post, so the runnable runs later even when execute is called on the
        // target thread.
        switch (this.type) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            default:
                // The player's handler is read on every call, so the looper check follows whatever
                // handler the player holds at that moment.
                com.google.android.exoplayer2.util.HandlerWrapper handlerWrapper = ((SimpleBasePlayer) this.target).zZ5Z2;
                // Run inline when already on the player's looper
                if (handlerWrapper.getLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    // From any other thread the task is queued on the player's looper and runs
                    // after execute returns.
                    handlerWrapper.post(runnable);
                    return;
                }
        }
    }
}
