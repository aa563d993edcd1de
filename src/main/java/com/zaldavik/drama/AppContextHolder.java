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

    /** Puts [text] on the clipboard (the player pages copy the drama id on a long click of their title). */
    public static void copyText(String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    public AppContextHolder(Context ctx) {
        ctx.getApplicationContext();
    }

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
