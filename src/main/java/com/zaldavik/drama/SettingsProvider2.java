package com.zaldavik.drama;

/**
 * The ad-quality monitor's settings: the configuration it was sent (none until a server answers, and no server is
 * reached here), whether it is enabled and its status.
 */
public final class SettingsProvider2 {
    private static final SettingsProvider2 instance = new SettingsProvider2();

    /** The configuration received, as a JSONObject in its value; null while none is. */
    public FragmentManagerWrapper configWrapper;

    private static final SettingsStore settings = new SettingsStore();

    public static SettingsProvider2 getInstance() {
        return instance;
    }

    /** The stored settings SdkProbe reads its lookup flag from. */
    public static SettingsStore getSettings() {
        return settings;
    }

    public final boolean isEnabled() {
        return false;
    }

    public final int getStatus() {
        return 0;
    }
}
