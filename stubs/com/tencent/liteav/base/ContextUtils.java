// Stand-in for Tencent LiteAV (com.tencent.liteav.base.ContextUtils), which no registry serves:
// keeps the application context for the other LiteAV stand-ins.
package com.tencent.liteav.base;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {}

    public static void initApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
