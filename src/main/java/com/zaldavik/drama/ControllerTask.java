package com.zaldavik.drama;

/** Marks the monitor ready through its holder (AdQualityTask kind 26). */
public final class ControllerTask {
    public final ControllerHolder holder;

    public ControllerTask(ControllerHolder holder) {
        this.holder = holder;
    }
}
