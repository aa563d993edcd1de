package com.zaldavik.drama;

/** The ad-quality monitor's one settings store, the one {@link SettingsProvider2} holds. */
public final class ServiceWrapper {
    private ServiceWrapper() {
    }

    public static SettingsStore getSettings() {
        return SettingsProvider2.getSettings();
    }
}
