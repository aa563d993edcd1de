package com.zaldavik.drama;

/** An ad unit's start step (AdQualityTask kind 16): the monitor's manager and the unit's owner. */
public final class AdUnitTask {
    public final AdQualityManager manager;
    public final CacheOwner owner;

    public AdUnitTask(AdQualityManager manager, CacheOwner owner) {
        this.manager = manager;
        this.owner = owner;
    }
}
