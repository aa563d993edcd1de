package com.zaldavik.drama;

/** A step run later in the monitor's thread (AdQualityTask kind 6). */
public final class PendingRunner {
    public final Step task;

    public PendingRunner(Step task) {
        this.task = task;
    }

    public interface Step {
        void runTask();
    }
}
