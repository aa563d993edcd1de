/*
 * Describes one error for logging: the message, a timestamp in whole seconds and a file name built
 * from that timestamp; toString renders the JSON form.
 */
package com.zaldavik.drama;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {

    public Long timestamp;
    public String errorMessage;
    public String fileName;

    public ErrorReport(String error) {
        // Milliseconds are truncated to seconds: 5432100 ms gives 5432 and the file name
        // error_log_5432.json.
        Long time = this.timestamp = System.currentTimeMillis() / 1000;
        this.errorMessage = error;
        this.fileName = new StringBuffer().append("error_log_").append(time.longValue()).append(".json").toString();
    }

    /**
     * Leaves out timestamp when it is null, as after the no-arg constructor, and falls back to
     * Object.toString if building the JSON throws.
     */
    @Override
    public final String toString() {
        String json;
        JSONObject jsonObject = new JSONObject();
        try {
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }
            jsonObject.put("error_message", errorMessage);
            json = jsonObject.toString();
        } catch (JSONException e) {
            json = null;
        }
        return json == null ? super.toString() : json;
    }

    public ErrorReport() {}
}
