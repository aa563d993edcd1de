package com.zaldavik.drama;

/** A step of the ad-quality monitor over one value (JsBridgeTask kind 5 runs kind 27 for a session); no line tells its step. */
public final class SingleTask extends SafeRunnable {
    public final Object target;
    public final int kind;

    public SingleTask(Object target, int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
    }
}
