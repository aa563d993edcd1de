/*
 * Lazily creates one shared holder whose context is copied from AppSession.appContext on first
 * access.
 */
package com.zaldavik.drama;

import android.content.Context;

public final class AppContextSingleton {
    public static volatile AppContextSingleton instance;
    public volatile Context appContext;

    public static AppContextSingleton getInstance() {
        if (instance == null) {
            // The context is captured once, so later changes to AppSession.appContext do not reach
            // a holder that already exists.
            Context context = AppSession.appContext;
            AppContextSingleton appContextSingleton = new AppContextSingleton();
            appContextSingleton.appContext = context;
            instance = appContextSingleton;
        }
        return instance;
    }
}
