package com.zaldavik.drama

import android.app.Notification
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/*
 * The fields of NotificationCompat.Builder under the names the notification code uses. The builder keeps
 * them package-private; the setters go through its public setters, the notification it fills is read once.
 */

private fun NotificationCompat.Builder.builderField(name: String): Any? =
    NotificationCompat.Builder::class.java.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this)
    }

/** The notification the builder fills; fields set on it go into the built notification. */
val NotificationCompat.Builder.mNotification: Notification
    get() = builderField("mNotification") as Notification

/** The priority ([NotificationCompat.Builder.setPriority]). */
var NotificationCompat.Builder.zZ222: Int
    get() = builderField("mPriority") as Int
    set(value) {
        setPriority(value)
    }

/** The ticker text ([NotificationCompat.Builder.setTicker]). */
var NotificationCompat.Builder.z2zZ: CharSequence?
    get() = mNotification.tickerText
    set(value) {
        setTicker(value)
    }

/** The badge icon type ([NotificationCompat.Builder.setBadgeIconType]). */
var NotificationCompat.Builder.Z2Z2: Int
    get() = builderField("mBadgeIcon") as Int
    set(value) {
        setBadgeIconType(value)
    }

/** The custom content view ([NotificationCompat.Builder.setCustomContentView]). */
var NotificationCompat.Builder.zZ225: RemoteViews?
    get() = builderField("mContentView") as RemoteViews?
    set(value) {
        setCustomContentView(value)
    }

/** The custom big content view ([NotificationCompat.Builder.setCustomBigContentView]). */
var NotificationCompat.Builder.Z55ZZ: RemoteViews?
    get() = builderField("mBigContentView") as RemoteViews?
    set(value) {
        setCustomBigContentView(value)
    }

/** The custom heads-up view ([NotificationCompat.Builder.setCustomHeadsUpContentView]). */
var NotificationCompat.Builder.z2zz2: RemoteViews?
    get() = builderField("mHeadsUpContentView") as RemoteViews?
    set(value) {
        setCustomHeadsUpContentView(value)
    }

/** Sets the notification flag [flag] (the builder's private setFlag(flag, true)). */
fun NotificationCompat.Builder.zZ5Z5(flag: Int) {
    val notification = mNotification
    notification.flags = notification.flags or flag
}

/** The sound ([NotificationCompat.Builder.setSound]). */
fun NotificationCompat.Builder.z2Zz2(sound: Uri?): NotificationCompat.Builder = setSound(sound)
