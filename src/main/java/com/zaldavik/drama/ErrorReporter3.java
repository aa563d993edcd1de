package com.zaldavik.drama;

/** Reports an error of an ad-quality adapter, under its key, to the monitor's log. */
public final class ErrorReporter3 {
    private ErrorReporter3() {
    }

    public static void reportError(String key, String message, Throwable error, Object extra) {
        Logger4.log(key, message, error, false);
    }
}
