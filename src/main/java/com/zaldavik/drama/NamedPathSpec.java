/*
 * Parses one JSON object into a name, an optional value, a path type and a list of
 * ElementDescriptor entries built from the path array.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NamedPathSpec {
    public final String name;
    public final String value;
    public final String pathType;
    public final ArrayList paths;

    public NamedPathSpec(JSONObject jSONObject) throws JSONException {
        // name is required, and getString throws JSONException when it is missing; value uses
        // optString's default, and pathType defaults to "absolute".
        this.name = jSONObject.getString("name");
        this.value = jSONObject.optString("value");
        this.pathType = jSONObject.optString("path_type", "absolute");
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray("path");
        // A missing path array leaves paths empty rather than null, and an element that is not an
        // object makes getJSONObject throw.
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(new ElementDescriptor(optJSONArray.getJSONObject(i)));
            }
        }
        this.paths = arrayList;
    }
}
