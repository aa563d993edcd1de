package com.zaldavik.drama;

/** Settings to apply (AdQualityTask kind 2): the store, the app context and the configuration. */
public final class SettingsUpdate {
    public final Object settings;
    public final Object context;
    public final Object config;

    public SettingsUpdate(Object settings, Object context, Object config) {
        this.settings = settings;
        this.context = context;
        this.config = config;
    }
}
