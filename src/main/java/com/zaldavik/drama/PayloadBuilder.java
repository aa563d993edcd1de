/*
 * Builds report payloads on top of BasePayloadBuilder. buildPayload records wall-clock and elapsed
 * time, lets the superclass build the base payload, and adjusts both times if the payload carries
 * a timestamp override. It then adds session id, ad format, attempt count and settings fields, and
 * attaches the current SessionManager session when includeSession is set. JSON errors are logged
 * rather than thrown, so a partly filled payload can be returned. The constructor starts a
 * dedicated HandlerThread whose looper backs workerHandler.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder extends BasePayloadBuilder {
    public static final String logTag = StringFog.decrypt("", "");
    public final int adFormat;
    public int batchIndex;
    public final String sessionId;
    public final Handler workerHandler;
    /**
     * Reported as 1 while it is still 0, so a payload never carries zero attempts.
     */
    public int attemptCount;

    public PayloadBuilder(Context context, ISAdQualityConfig adQualityConfig, int adFormat, String sessionId, long timestamp) {
        super(context, adQualityConfig, timestamp);
        this.adFormat = adFormat;
        this.attemptCount = 0;
        this.batchIndex = 1;
        this.sessionId = sessionId;
        // The thread is started before getLooper is called, so the Handler gets a live looper.
        HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
        handlerThread.start();
        this.workerHandler = new Handler(handlerThread.getLooper());
    }

    public final synchronized void addSessionInfo(JSONObject payload) {
        SessionInfo sessionInfo;
        SessionManager manager = SessionManager.getInstance();
        // The current session is read under the manager's lock, and its JSON is built after the
        // lock is released.
        synchronized (manager) {
            sessionInfo = manager.currentSession;
        }
        JSONObject sessionJson = SessionJson.toJson(sessionInfo.first, sessionInfo.second, sessionInfo.third, sessionInfo.fourth);
        try {
            payload.put(StringFog.decrypt("", ""), sessionJson);
        } catch (JSONException unused) {
            String str = logTag;
            StringFog.decrypt("", "");
            Logger4.log(str, str, null, false);
        }
    }

    @Override
    public final JSONObject buildPayload(boolean includeDetails, boolean includeSession, boolean includeExtras, JSONObject base) throws JSONException {
        long timeInMillis;
        long elapsedRealtime;
        // Both clocks are sampled under the builder's lock, before the superclass builds the
        // payload.
        synchronized (this) {
            String str = SdkConstants.identifier;
            timeInMillis = Calendar.getInstance().getTimeInMillis();
            elapsedRealtime = SystemClock.elapsedRealtime();
        }
        JSONObject payload = super.buildPayload(includeDetails, includeSession, includeExtras, base);
        try {
            String str = PayloadKeys.timestampOverride;
            // optLong returns 0 when the override key is missing or not numeric, which means no
            // override. The key is removed either way, so it never appears in the output.
            long optLong = payload.optLong(str);
            payload.remove(str);
            // With an override, the real times are kept under separate keys and elapsed time is
            // moved back by the same gap as wall time. Example: now 10000, override 7000, elapsed
            // 5000 gives a gap of 3000, so the main keys get 7000 and 2000.
            if (optLong != 0) {
                payload.put(StringFog.decrypt("", ""), timeInMillis);
                payload.put(StringFog.decrypt("", ""), elapsedRealtime);
                long j = timeInMillis - optLong;
                timeInMillis = optLong;
                elapsedRealtime -= j;
            }
            payload.put(StringFog.decrypt("", ""), timeInMillis);
            payload.put(StringFog.decrypt("", ""), elapsedRealtime);
            payload.put(StringFog.decrypt("", ""), this.sessionId);
            payload.put(StringFog.decrypt("", ""), this.adFormat);
            payload.put(StringFog.decrypt("", ""), this.attemptCount == 0 ? 1 : this.attemptCount);
            if (SettingsProvider2.getInstance().isEnabled()) {
                payload.put(StringFog.decrypt("", ""), true);
            }
            payload.put(StringFog.decrypt("", ""), SettingsProvider2.getInstance().getStatus());
            // Config fields are added only when the wrapper exists. The text and the array are
            // each read under the wrapper's lock, and an empty text or a missing array adds
            // nothing.
            FragmentManagerWrapper wrapper = SettingsProvider2.getInstance().configWrapper;
            if (wrapper != null) {
                JSONObject config;
                synchronized (wrapper) {
                    config = (JSONObject) wrapper.value;
                }
                String optString = config.optString(ConfigKeys.textKey);
                if (!TextUtils.isEmpty(optString)) {
                    payload.put(StringFog.decrypt("", ""), optString);
                }
                JSONObject latestConfig;
                synchronized (wrapper) {
                    latestConfig = (JSONObject) wrapper.value;
                }
                JSONArray optJSONArray = latestConfig.optJSONArray(ConfigKeys.arrayKey);
                if (optJSONArray != null) {
                    payload.put(StringFog.decrypt("", ""), optJSONArray);
                }
            }
            if (includeSession) {
                addSessionInfo(payload);
            }
        } catch (JSONException unused) {
            String str2 = logTag;
            StringFog.decrypt("", "");
            Logger4.log(str2, str2, null, false);
        }
        return payload;
    }

    /** The entries of a request: its three values, in order. */
    public static java.util.List<String> buildEntries(String first, String second, String third) {
        // Arrays.asList returns a fixed-size list, so add or remove throws
        // UnsupportedOperationException.
        return java.util.Arrays.asList(first, second, third);
    }
}
