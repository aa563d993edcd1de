/*
 * Keeps three separate maps for each instance and builds a string key for an event by joining four
 * optString fields of its JSON. A decrypted constant goes between the first and second field.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public final class EventParams {

    public final HashMap eventsById;

    public final HashMap tracking;

    public final HashMap extras;

    static {
        StringFog.decrypt("", "");
    }

    public EventParams() {
        eventsById = new HashMap();
        tracking = new HashMap();
        extras = new HashMap();
    }

    /**
     * optString returns an empty string for absent keys, so a missing field makes the key shorter
     * instead of throwing. eventParams is used only for its getClass null check.
     */
    public static String buildKey(EventParams eventParams, JSONObject eventData) {
        eventParams.getClass();
        return eventData.optString(StringFog.decrypt("", ""))
                + StringFog.decrypt("", "")
                + eventData.optString(StringFog.decrypt("", ""))
                + eventData.optString(StringFog.decrypt("", ""))
                + eventData.optString(StringFog.decrypt("", ""));
    }
}
