// Stand-in for the AppsFlyer SDK (com.appsflyer): declares only what the app calls; events are not sent anywhere.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Random;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public boolean debugLog;
    public boolean started;
    public String uninstallToken;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        this.devKey = key;
        this.conversionListener = listener;
        return this;
    }

    /** Without the attribution server no conversion data arrives, so the listener is not called. */
    public void start(Context context) {
        started = true;
    }

    public void setDebugLog(boolean debug) {
        this.debugLog = debug;
    }

    /** The install id of this app: made once, kept in the app's preferences. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String id = prefs.getString("uid", null);
        if (id == null) {
            id = System.currentTimeMillis() + "-" + Math.abs(new Random().nextLong());
            prefs.edit().putString("uid", id).apply();
        }
        return id;
    }

    /** Uninstall tracking needs the server: the token is only kept. */
    public void updateServerUninstallToken(Context context, String token) {
        this.uninstallToken = token;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
    }
}
