package com.zaldavik.drama;

import org.json.JSONObject;

/** A configuration of the ad-quality monitor's settings, as the server sent it. */
public final class SettingsConfig {
    public final JSONObject json;

    public SettingsConfig(JSONObject json) {
        this.json = json;
    }
}
