// Stand-in for the Adjust SDK (com.adjust.sdk): declares only what the app calls; attribution stays local.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel;
    public String fbAppId;
    public boolean costDataInAttribution;
    public boolean sendingInBackground;
    public OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void enableCostDataInAttribution() {
        this.costDataInAttribution = true;
    }

    public void enableSendingInBackground() {
        this.sendingInBackground = true;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
