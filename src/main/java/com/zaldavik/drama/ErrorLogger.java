package com.zaldavik.drama;

import com.yandex.div.json.ParsingErrorLogger;

public final class ErrorLogger implements ParsingErrorLogger {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override // com.yandex.div.json.ParsingErrorLogger
    public final void logError(Exception exc) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            ParsingErrorLogger.z2zz(exc);
        } else {
            ParsingErrorLogger.z2Z5z(exc);
        }
    }

    /** Logs a failure of the ad monitor's hooks under {@code tag}; {@code report} asks that it be reported too, which nothing here does. */
    public static void log(String tag, String message, Throwable error, boolean report) {
        android.util.Log.w(tag, message, error);
    }

    /** {@link #log} under the name ListenerReflector calls it by. */
    public static void logThrowable(String tag, String message, Throwable error, boolean report) {
        log(tag, message, error, report);
    }
}
