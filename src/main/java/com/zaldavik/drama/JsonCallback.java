/*
 * A single-method callback that receives one JSONObject.
 */
package com.zaldavik.drama;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject jSONObject);
}
