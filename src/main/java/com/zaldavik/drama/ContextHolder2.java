package com.zaldavik.drama;

import android.app.Application;
import android.content.Context;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

/**
 * The drama content client's hold on the app: its context and package name, against which the
 * server's package is checked. Made from the app's context when the class is first used.
 */
public final class ContextHolder2 {
    public static volatile ContextHolder2 instance;
    public static Context appContext;
    public static Application application;

    static {
        getInstance();
    }

    public final String appPackageName;
    public final String packageName;

    private ContextHolder2(Context context) {
        this.appPackageName = context.getPackageName();
        this.packageName = context.getPackageName();
    }

    public static ContextHolder2 getInstance() {
        if (instance == null) {
            synchronized (ContextHolder2.class) {
                if (instance == null) {
                    Context context = AppContextProvider.getApplicationContext();
                    if (context == null) {
                        return null;
                    }
                    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    if (appContext instanceof Application) {
                        application = (Application) appContext;
                    }
                    instance = new ContextHolder2(appContext);
                }
            }
        }
        return instance;
    }

    public static void deliverResult(Callback callback, Result result) {
        if (callback != null) {
            callback.result(result);
        }
    }
}
