package com.zaldavik.drama;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** An app the ad-quality monitor loads settings data for ({@link CacheLoadTask}): its id and the data kept by key. */
public final class QualityTracker {
    public final String id;
    public final HashMap dataByKey = new HashMap();

    public QualityTracker(String id) {
        this.id = id;
    }

    /** Writes the tracker's id into a key's data. */
    public final void fillData(String key, JSONObject data) {
        try {
            data.put(key, this.id);
        } catch (JSONException ignored) {
        }
    }
}
