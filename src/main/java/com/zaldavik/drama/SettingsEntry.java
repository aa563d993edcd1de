package com.zaldavik.drama;

import java.util.List;

/** A stored settings entry of the ad-quality monitor: the app ids it applies to (none listed: every app). */
public final class SettingsEntry {
    public final List appIds;

    public SettingsEntry(List appIds) {
        this.appIds = appIds;
    }

    public final boolean appliesTo(String id) {
        return this.appIds == null || this.appIds.isEmpty() || this.appIds.contains(id);
    }
}
