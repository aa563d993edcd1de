package com.zaldavik.drama;

/** Reports the ad-quality monitor's errors to its log. */
public final class ErrorTracker {
    private ErrorTracker() {
    }

    public static void logError(String tag, String message, Throwable error, boolean report, boolean always, boolean withStack) {
        Logger4.log(tag, message, error, always);
    }
}
