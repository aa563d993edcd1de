/*
 * Runs tasks according to kind: kind 0 posts each task to the handler from
 * HashCodeUtils.getHandler, and any other kind runs it at once on the calling thread.
 */
package com.zaldavik.drama;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int kind;

    public ThreadExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                HashCodeUtils.getHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
