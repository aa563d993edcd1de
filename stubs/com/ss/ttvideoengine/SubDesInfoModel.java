// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves: the subtitle list
// of a video, as given in its play info.
package com.ss.ttvideoengine;

import org.json.JSONObject;

public class SubDesInfoModel {
    private final JSONObject json;

    public SubDesInfoModel(JSONObject json) { this.json = json; }

    public JSONObject getJson() { return json; }
}
