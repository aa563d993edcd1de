package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

/** A session of the ad-quality monitor as its payloads carry it: its four values under their keys (hidden values). */
public final class SessionJson {
    private SessionJson() {
    }

    public static JSONObject toJson(Object first, Object second, Object third, Object fourth) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt("", ""), first);
            json.put(StringFog.decrypt("", ""), second);
            json.put(StringFog.decrypt("", ""), third);
            json.put(StringFog.decrypt("", ""), fourth);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
