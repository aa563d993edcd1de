package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad-quality monitor's report payloads: the one [base] given, or a new one, with the time the report stands for
 * (when one was given) under {@link PayloadKeys#timestampOverride}.
 */
public abstract class BasePayloadBuilder {
    public final Context context;
    public final ISAdQualityConfig config;
    public final long timestamp;

    public BasePayloadBuilder(Context context, ISAdQualityConfig config, long timestamp) {
        this.context = context;
        this.config = config;
        this.timestamp = timestamp;
    }

    public JSONObject buildPayload(boolean includeDetails, boolean includeSession, boolean includeExtras, JSONObject base) throws JSONException {
        JSONObject payload = base != null ? base : new JSONObject();
        if (this.timestamp != 0) {
            payload.put(PayloadKeys.timestampOverride, this.timestamp);
        }
        return payload;
    }
}
