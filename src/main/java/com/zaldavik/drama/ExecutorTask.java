/*
 * A Runnable that, when it runs, forwards its Vungle executor target to one of four static methods
 * chosen by type.
 */
package com.zaldavik.drama;

import com.vungle.ads.internal.AnalyticsClient;

public final class ExecutorTask implements Runnable {
    public final com.vungle.ads.internal.executor.j_2 target;
    public final int type;

    public ExecutorTask(com.vungle.ads.internal.executor.j_2 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 goes through AnalyticsClient, types 1 and 2 go to different j_2 methods, and
        // every other value, negatives included, goes to the default branch.
        switch (this.type) {
            case 0:
                AnalyticsClient.a(this.target);
                return;
            case 1:
                com.vungle.ads.internal.executor.j_2.c(this.target);
                return;
            case 2:
                com.vungle.ads.internal.executor.j_2.a(this.target);
                return;
            default:
                com.vungle.ads.internal.executor.j_2.b(this.target);
                return;
        }
    }
}
