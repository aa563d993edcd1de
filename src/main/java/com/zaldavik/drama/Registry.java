package com.zaldavik.drama;

import org.json.JSONObject;

/** The ad-quality tracker's registry, read from its config's JSON (AdQualityTask) and kept by WebViewTrackerConfig. */
public class Registry {
    public final JSONObject json;

    public Registry(JSONObject json) {
        this.json = json;
    }
}
