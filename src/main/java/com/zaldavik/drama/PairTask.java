package com.zaldavik.drama;

/** A step of the ad-quality monitor with two values (JsBridgeTask kind 2 posts kind 12); no line tells its step. */
public final class PairTask extends SafeRunnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void runTask() {
    }
}
