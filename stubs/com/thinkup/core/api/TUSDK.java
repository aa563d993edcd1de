// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. The SDK keeps the ids it is started with; no ad is served.
package com.thinkup.core.api;

import android.content.Context;

public final class TUSDK {
    private static String appId;
    private static String appKey;

    private TUSDK() {
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static boolean isInited() {
        return appId != null;
    }

    public static String getSDKVersionName() {
        return "0";
    }
}
