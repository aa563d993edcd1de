package com.zaldavik.drama;

/** Holds the monitor's manager for AdQualityTask kind 12. */
public final class ManagerHolder {
    public final AdQualityManager manager;

    public ManagerHolder(AdQualityManager manager) {
        this.manager = manager;
    }
}
