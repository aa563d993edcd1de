package com.zaldavik.drama;

import android.util.Log;

/** The ad-quality monitor's error log. */
public final class BridgeLog {
    private BridgeLog() {
    }

    public static void error(String tag, String message, Throwable error, Object data) {
        Log.e(tag, message, error);
    }
}
