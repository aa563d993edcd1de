package com.zaldavik.drama;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.json.JSONArray;

/**
 * The log of the ad-quality layer (AdQualityTask, ThreadHelper, SafeRunnable...): each call writes one
 * line to the platform log, at the level its name tells. The flag the callers pass with some lines
 * (whether the line is written even when the layer's own logging is off) changes nothing here: every line
 * goes to the platform log, which filters by level itself.
 */
public final class Logger4 {
    private Logger4() {
    }

    public static void log(String tag, String message, Throwable error, boolean always) {
        Log.d(tag, message, error);
    }

    public static void log(String message) {
        Log.d(Logger4.class.getSimpleName(), message);
    }

    /** A line that only marks that the caller got here. */
    public static void mark(String tag) {
        Log.v(tag, tag);
    }

    public static void logDebug(String tag, String message, boolean always) {
        Log.d(tag, message);
    }

    public static void logSuccess(String message) {
        Log.i(Logger4.class.getSimpleName(), message);
    }

    public static void logInfo(String message) {
        Log.i(Logger4.class.getSimpleName(), message);
    }

    public static void logWarning(String message) {
        Log.w(Logger4.class.getSimpleName(), message);
    }

    public static void logError(String tag, String message, Throwable error, boolean always) {
        Log.e(tag, message, error);
    }

    public static void logError(String message) {
        Log.e(Logger4.class.getSimpleName(), message);
    }

    /** [message] followed by the JSON of [values]. */
    public static void logArray(String tag, String message, JSONArray values, boolean always) {
        Log.d(tag, message + values);
    }

    /** Whether the layer's own logging is on: every line is written (see above). */
    public static boolean isEnabled() {
        return true;
    }

    /** The level the layer logs at: every level, as every line goes to the platform log. */
    public static ISAdQualityLogLevel getLogger() {
        return ISAdQualityLogLevel.VERBOSE;
    }

    public static void logWithTag(String tag, String message, boolean always) {
        Log.d(tag, message);
    }

    // The reflective search's log calls (InterstitialAdAdapter.search...).
    public static void debug(String message) {
        log(message);
    }

    public static void error(String tag, String message, Throwable error, boolean always) {
        logError(tag, message, error, always);
    }

    public static void info(String message) {
        logInfo(message);
    }
}
