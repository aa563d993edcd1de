package com.zaldavik.drama;

/** A reporter registered with the monitor's manager until AdQualityTask kind 4 hands its empty list over. */
public final class PendingReporter {
    public final AdQualityManager manager;
    public boolean registered;

    public PendingReporter(AdQualityManager manager) {
        this.manager = manager;
    }
}
