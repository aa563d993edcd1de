/*
 * Runnable that applies one lifecycle call to a Worker, chosen by kind: 0 starts it, 1 resumes, 2
 * pauses, and any other value stops it, on whichever thread runs this Runnable.
 */
package com.zaldavik.drama;

import yads.Worker;

public final class TaskDispatcher2 implements Runnable {
    public final int kind;
    public final Worker target;

    public TaskDispatcher2(Worker worker, int i) {
        this.kind = i;
        this.target = worker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Worker.start(this.target);
                return;
            case 1:
                Worker.resume(this.target);
                return;
            case 2:
                Worker.pause(this.target);
                return;
            default:
                Worker.stop(this.target);
                return;
        }
    }
}
