/*
 * Rewrites the timestamps in JSON events by adding one of two offsets, chosen per event from its
 * type and its clock difference. The start times, offsets and enabled flag are public fields set
 * outside these methods. tryFillTimestamps is the guarded entry point: it calls fillTimestamps,
 * which sets the main timestamp and then adjusts a second top-level timestamp and one nested in a
 * sub-object with the same offset. The constructor posts a SettingsTask for this instance to the
 * settings handler.
 */
package com.zaldavik.drama;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerTimeSync {
	/**
	 * Tag used when tryFillTimestamps logs a failure.
	 */
	public static final String LOG_TAG = StringFog.decrypt("", "");
	public long serverStart;
	public long localStart;
	public long serverOffset;
	public long localOffset;
	/**
	 * Stays null until set from outside. tryFillTimestamps does nothing while it is null.
	 */
	public Boolean enabled = null;
	public final int type;

	public ServerTimeSync(int type) {
		this.type = type;
		SettingsStore settings = SettingsProvider2.getSettings();
		SettingsTask task = new SettingsTask(this, 2);
		Handler handler;
		// With no handler, the settings task is never posted.
		if((handler = settings.handler) != null) {
			handler.post(new ViewHolderWrapper(10, settings, task));
		}
	}

	public final void fillTimestamps(JSONObject event) {
		try {
			long adjusted;
			boolean isServerTime;
			// The local offset is used when the event type differs and the clocks drifted too far apart.
			if(event.optInt(StringFog.decrypt("", ""), 1) != this.type && Math.abs(this.localStart - this.serverStart
					- (event.optLong(StringFog.decrypt("", "")) - event.optLong(StringFog.decrypt("", "")))) > 10L) {
				// A missing event type defaults to 1. Example: localStart 1000, serverStart 900
				// and event times 80 apart give |100 - 80| = 20 > 10, so a differing type uses the
				// local offset. A gap of 95 gives 5 and keeps the server offset.
				adjusted = event.optLong(StringFog.decrypt("", "")) + this.localOffset;
				event.put(StringFog.decrypt("", ""), this.localOffset);
				isServerTime = false;
			} else {
				adjusted = event.optLong(StringFog.decrypt("", "")) + this.serverOffset;
				event.put(StringFog.decrypt("", ""), this.serverOffset);
				isServerTime = true;
			}

			// Both the adjusted time and the chosen offset are written back, so the event records
			// which correction it received.
			event.put(EventKeys.TIMESTAMP, adjusted);
			// enabled is unboxed here, so a null value throws NullPointerException.
			// tryFillTimestamps checks for null before calling this method.
			if(!this.enabled) {
				event.put(StringFog.decrypt("", ""), false);
			}

			this.adjustServerTime(event, isServerTime);
			this.adjustNestedTime(event, isServerTime);
		} catch (JSONException ignored) {
		}

	}

	/**
	 * Acts only when the event has the key, uses the offset chosen by fillTimestamps, and ignores
	 * a failed put.
	 */
	public final void adjustServerTime(JSONObject event, boolean isServerTime) {
		if(event.has(StringFog.decrypt("", ""))) {
			long originalTs;
			long offset;
			if(isServerTime) {
				originalTs = event.optLong(StringFog.decrypt("", ""));
				offset = this.serverOffset;
			} else {
				originalTs = event.optLong(StringFog.decrypt("", ""));
				offset = this.localOffset;
			}

			long adjustedTs = originalTs + offset;

			try {
				event.put(StringFog.decrypt("", ""), adjustedTs);
			} catch (JSONException ignored) {
			}
		}

	}

	public final void adjustNestedTime(JSONObject object, boolean isServerTime) {
		try {
			JSONObject nested;
			if ((nested = object.optJSONObject(StringFog.decrypt("", ""))) != null) {
				Long adjustedTs;
				if (isServerTime) {
					long originalTs = nested.optLong(StringFog.decrypt("", ""));
					// optLong gives 0 for a missing value, so a zero or negative nested timestamp
					// is left untouched.
					if (originalTs > 0L) {
						adjustedTs = originalTs + this.serverOffset;
					} else {
						adjustedTs = null;
					}
				} else {
					long originalTs = nested.optLong(StringFog.decrypt("", ""));
					if (originalTs > 0L) {
						adjustedTs = originalTs + this.localOffset;
					} else {
						adjustedTs = null;
					}
				}

				if (adjustedTs != null) {
					nested.put(StringFog.decrypt("", ""), adjustedTs);
				}
			}
		} catch (JSONException ignored) {
		}
	}

	/**
	 * Returns false without touching the event if either key is already present or enabled is
	 * unset. JSON errors are caught inside fillTimestamps, so any other exception is logged and
	 * gives false.
	 */
	public final boolean tryFillTimestamps(JSONObject event) {
		if (!event.has(StringFog.decrypt("", ""))
				&& !event.has(StringFog.decrypt("", ""))
				&& this.enabled != null) {
			try {
				this.fillTimestamps(event);
				return true;
			} catch (Exception e) {
				String message = StringFog.decrypt("", "");
				CommonUtils.logThrowable(LOG_TAG, message, e, false);
				return false;
			}
		} else {
			return false;
		}
	}
}
