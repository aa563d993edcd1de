package com.zaldavik.drama;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppContextHolder {
    /** The running application, set as soon as it gets its base context. */
    public static Application application;

    public static Application get() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context currentContext() {
        return application;
    }

    public AppContextHolder(Context ctx) {
        ctx.getApplicationContext();
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
