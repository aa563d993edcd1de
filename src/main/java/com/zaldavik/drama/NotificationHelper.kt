package com.zaldavik.drama

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Builds the continue-watching notification of the foreground service (ImitalfiService): an
 * ongoing, quiet notification whose tap opens the app's host activity ([CoroutineHub.hostClass]).
 */
object NotificationHelper {
    @JvmField
    val fallbackChannelId: String = StringDecoder.xorDecode(byteArrayOf(), ByteConstantsB.key)

    private val context: Context
        get() = SdkBootstrap.application

    @JvmStatic
    fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(fallbackChannelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(fallbackChannelId, fallbackChannelId, NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    @JvmStatic
    fun buildNotification(): Notification {
        createChannelIfNeeded()
        val ctx = context
        val builder = NotificationCompat.Builder(ctx, fallbackChannelId)
            .setSmallIcon(notificationIcon())
            .setContentTitle(ctx.packageManager.getApplicationLabel(ctx.applicationInfo))
            .setOngoing(true)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        CoroutineHub.hostClass?.let { host ->
            val intent = Intent(ctx, host).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(
                PendingIntent.getActivity(ctx, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        return builder.build()
    }

    /** The notification to show, or null when the user turned notifications off. */
    @JvmStatic
    fun buildCustomNotification(): Notification? {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return null
        return buildNotification()
    }
}
