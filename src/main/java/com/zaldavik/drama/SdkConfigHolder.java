/*
 * Static holder for the app context, a config key and version, and a ku client that is built
 * lazily.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.bytedance.sdk.component.ro.fm.ku;

import java.util.concurrent.TimeUnit;

public abstract class SdkConfigHolder {
    public static Context appContext;
    public static String configKey;
    public static int configVersion = 1;
    public static ku configClient;

    public static ku getConfigClient() {
        // The client is created on the first call and reused after that, and each of its three
        // builder settings is 10000 ms.
        if (configClient == null) {
            configClient = new ku.fm("v_config").fm(10000L, TimeUnit.MILLISECONDS).ro(10000L, TimeUnit.MILLISECONDS).lb(10000L, TimeUnit.MILLISECONDS).fm();
        }

        return configClient;
    }
}
