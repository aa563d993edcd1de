/*
 * Reads one element description from a JSON object into final fields, all set once in the
 * constructor.
 */
package com.zaldavik.drama;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElementDescriptor {
    public final String className;
    public final int index;
    public final int value;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    /**
     * Only class_name is required, since getString throws JSONException when it is missing; index
     * defaults to -1, the other ints to 0 and the strings to empty through the opt defaults.
     */
    public ElementDescriptor(JSONObject jSONObject) throws JSONException {
        this.className = jSONObject.getString("class_name");
        this.index = jSONObject.optInt("index", -1);
        this.value = jSONObject.optInt("");
        this.text = jSONObject.optString("text");
        this.tag = jSONObject.optString("tag");
        this.description = jSONObject.optString("description");
        this.hint = jSONObject.optString("hint");
        this.matchBitmask = jSONObject.optInt("match_bitmask");
    }
}
