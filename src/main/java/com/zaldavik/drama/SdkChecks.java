package com.zaldavik.drama;

import android.os.Build;

/** Checks of the platform's API level. */
public final class SdkChecks {

    /** Whether the platform is Android 11 (API 30, "R") or later. */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
