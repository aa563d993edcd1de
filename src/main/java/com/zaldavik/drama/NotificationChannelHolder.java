/*
 * Builds one NotificationChannel when the class is first used, with the app's package name as both
 * id and name and default importance, and exposes it through INSTANCE.
 */
package com.zaldavik.drama;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelHolder {
    public NotificationChannel channel;

    static {
        // NotificationChannel needs API level 26 or later, so this class must not be loaded on
        // older devices.
        String channelId = AppContextHolder.getContext().getPackageName();
        String channelName = AppContextHolder.getContext().getPackageName();
        NotificationChannelHolder instance = new NotificationChannelHolder();
        instance.channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        INSTANCE = instance;
    }

    public static final NotificationChannelHolder INSTANCE;
}
