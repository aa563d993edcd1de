package com.zaldavik.drama;

/** An ad type of an ad unit's configuration (AdQualityTask): its name and whether it is switched on. */
public final class AdUnitType {
    public final String name;
    public boolean enabled;

    public AdUnitType(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
