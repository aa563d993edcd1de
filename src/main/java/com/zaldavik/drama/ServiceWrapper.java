package com.zaldavik.drama;

/** The ad-quality monitor's one settings store. */
public final class ServiceWrapper {
    public static final SettingsStore settings = new SettingsStore();

    private ServiceWrapper() {
    }

    public static SettingsStore getSettings() {
        return settings;
    }
}
