package com.zaldavik.drama;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final yads.sj handler;
    public final yads.fa0 payload;

    public DispatchTask(yads.sj callback, yads.fa0 runnable, int kind) {
        this.kind = kind;
        this.handler = callback;
        this.payload = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        yads.fa0 coordinator = this.payload;
        yads.sj callback = this.handler;
        if (currentKind == 0) {
            callback.d(coordinator);
        } else {
            callback.c(coordinator);
        }
    }
}
