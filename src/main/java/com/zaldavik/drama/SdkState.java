package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Singleton holding a config object and an initialized flag. Both are volatile, so a write on one
 * thread is visible to reads on others.
 */
public final class SdkState {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    public static final SdkState INSTANCE = new SdkState();
    public volatile com.facebook.appevents.z2zZ config;
    public volatile boolean initialized;
}
