package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Keeps the app context the ad-quality monitor's configuration is read with (AdQualityTask kind 3). */
public final class ConfigHelper {
    public static final String TAG = StringFog.decrypt("", "");
    public static Context appContext;

    private ConfigHelper() {
    }

    public static void init(Context context) {
        appContext = context;
    }
}
