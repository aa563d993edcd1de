package com.zaldavik.drama;

/** The step the dispatcher runs after its message (AdQualityTask kind 21); keeps the task and kind: no line tells its step. */
public final class CallbackTask extends SafeRunnable {
    public final AdQualityTask task;
    public final int kind;

    public CallbackTask(AdQualityTask task, int kind) {
        super();
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
    }
}
