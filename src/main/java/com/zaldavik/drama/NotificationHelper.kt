package com.zaldavik.drama

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import alrodor.conskres.carlit.ministrik.GlaosablActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.json.JSONObject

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

    /**
     * The continue-watching notification: the drama to continue ([ContinuationHelper.currentItem]) in its two
     * custom layouts (FunctionRefDispatcher kind 2), opened through GlaosablActivity as the media notification
     * is; null when the user turned notifications off or there is no drama to continue in the current language.
     */
    @JvmStatic
    fun buildCustomNotification(): Notification? {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return null
        val ctx = context
        val parts = FunctionRefDispatcher(ctx, 2)(ctx.packageName) as Array<*>? ?: return null
        val entry = parts[0] as ItemCallback2
        @Suppress("UNCHECKED_CAST")
        val views = parts[2] as Array<RemoteViews?>
        val intent = Intent(ctx, GlaosablActivity::class.java)
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), IntentValues.launchSource)
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), entry.id)
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), JSONObject(parts[1] as Map<*, *>).toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val tap = PendingIntent.getActivity(ctx, entry.id + 200000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.forEach { it?.setOnClickPendingIntent(parts[3] as Int, tap) }
        createChannelIfNeeded()
        return NotificationCompat.Builder(ctx, fallbackChannelId)
            .setSmallIcon(notificationIcon())
            .setOngoing(true)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(views[0])
            .setCustomBigContentView(views[1])
            .setContentIntent(tap)
            .build()
    }
}
