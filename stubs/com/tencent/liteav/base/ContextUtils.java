// Stand-in for Tencent LiteAV's ContextUtils (com.tencent.liteav.base), which is not served:
// holds the application context the player SDK works with.
package com.tencent.liteav.base;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
