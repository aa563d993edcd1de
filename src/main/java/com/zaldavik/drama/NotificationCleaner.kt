package com.zaldavik.drama

import android.annotation.SuppressLint
import android.app.Notification
import androidx.core.app.NotificationManagerCompat

/** Access to the notification manager of the app's local notification module. */
object NotificationCleaner {
    @JvmStatic
    fun getNotificationManager(): NotificationManagerCompat = NotificationManagerCompat.from(SdkBootstrap.application)

    @JvmStatic
    fun getInstance(): NotificationManagerCompat = getNotificationManager()

    @JvmStatic
    fun areNotificationsEnabled(): Boolean = getNotificationManager().areNotificationsEnabled()

    /** Posts [notification] under [id] and [tag]; resumed by SuspendContinuation7. */
    @SuppressLint("MissingPermission")
    suspend fun showNotification(id: Any?, notification: Any?, keepAlive: Boolean, tag: Any?) {
        getNotificationManager().notify(tag as String?, id as Int, notification as Notification)
    }
}
