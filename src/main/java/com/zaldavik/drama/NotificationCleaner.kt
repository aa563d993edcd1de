package com.zaldavik.drama

import androidx.core.app.NotificationManagerCompat

/** Access to the notification manager of the app's local notification module. */
object NotificationCleaner {
    @JvmStatic
    fun getNotificationManager(): NotificationManagerCompat = NotificationManagerCompat.from(SdkBootstrap.application)

    @JvmStatic
    fun getInstance(): NotificationManagerCompat = getNotificationManager()

    @JvmStatic
    fun areNotificationsEnabled(): Boolean = getNotificationManager().areNotificationsEnabled()
}
