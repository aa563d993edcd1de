package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppContextHolder {
    public AppContextHolder(Context ctx) {
        ctx.getApplicationContext();
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
