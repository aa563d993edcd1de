/*
 * Publishes a media-style playback notification backed by one shared MediaSessionCompat.
 * startMediaNotification is the only entry point. It gates on PlaybackManager and, on newer
 * Android, a permission check, then records the track. On the main thread it creates the session
 * lazily, pushes metadata and playback state into it, and posts the notification tied to the
 * session token. initialize must run before the other private steps, because they read the
 * lateinit sessionHolder.
 */
package com.zaldavik.drama

import alrodor.conskres.carlit.ministrik.GlaosablActivity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.session.PlaybackState
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.enrtio.WripeppeReceiver

object MediaNotificationManager {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, so callers can
     * check isSessionInitialized first.
     */
    private lateinit var sessionHolder: MediaSessionCompat
    val isSessionInitialized get() = ::sessionHolder.isInitialized
    /**
     * Stays null until initialize runs, and notify is called through a safe call, so nothing is
     * posted before then.
     */
    var notificationManager: NotificationManagerCompat? = null
    private val notificationChannelId = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    var currentTrack: DramaSummary? = null
    private val enabled = true
    private val fallbackTitle = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    private val sessionTag = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    suspend fun startMediaNotification(
        i: ItemCallback2,
        u: DramaSummary,
        c: HashMap<*, *>?,
        isPlaying: Boolean
    ) {
        // Returns without doing anything whenever PlaybackManager.currentRef already holds a
        // value.
        if (enabled && PlaybackManager.currentRef.get() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val context = AppContextProvider.getConfig()
                val requiredPerm = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                if (!SdkBootstrap.hasPermissions(context, requiredPerm)) {
                    return
                }
            }

            // Compares with equals, so repeated calls for the same track log the event only once.
            // currentTrack is updated before the main-thread block runs.
            if (currentTrack != u) {
                StartupTracker.trackEvent(
                    i.eventName,
                )
            }
            currentTrack = u
            // The session callback in initialize uses a no-argument Handler bound to the calling
            // thread's Looper, so this work has to run on Main.
            withContext(Dispatchers.Main) {
                if (!::sessionHolder.isInitialized) {
                    initialize()
                }
                updateMetadata(u)
                updatePlaybackState(u, isPlaying)
                showNotification(i, u, c)
            }
        }
    }

    private fun showNotification(item: ItemCallback2, u: DramaSummary, extras: HashMap<*, *>?) {
        val context = AppContextProvider.getConfig()
        // One-off notifications get a time-based request code, others one derived from the item id
        val requestCode = if (item.uniqueNotification) {
            ((System.currentTimeMillis() / 1000).toInt() + 200000) % Int.MAX_VALUE
        } else {
            item.id + 200000
        }
        val target = NotificationTargets.resolve(item)
        SdkBootstrap.ensureReady()
        val intent = Intent(context, GlaosablActivity::class.java)
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), IntentValues.launchSource)
        intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), target.id)
        intent.putExtra(
            StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key),
            StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key)
        )
        // Gson writes an empty map as "{}", so even an empty map is attached. A null map is left
        // out.
        if (extras != null) {
            val json = GsonProvider.GSON.toJson(extras)
            if (json.length > 0) {
                intent.putExtra(StringDecoder.xorDecode(byteArrayOf(), ExtraKeys.key), json)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Reusing a request code with FLAG_UPDATE_CURRENT replaces the extras of the earlier
        // matching PendingIntent. Android 12 and later requires an explicit mutability flag.
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val style = NotificationCompat.MediaStyle()
        // Linking the session token lets the system draw transport controls from the session's
        // metadata and state.
        style.setMediaSession(sessionHolder.sessionToken)
        val builder = androidx.core.app.NotificationCompat.Builder(AppContextProvider.getConfig(), notificationChannelId)
        builder.setSmallIcon(R.drawable.frequofil)
        builder.setStyle(style)
        builder.setContentTitle(u.resolveTitle())
        builder.setContentText(u.resolveDescription())
        builder.setLargeIcon(null as Bitmap?)
        builder.setShowWhen(false)
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(contentIntent)
        builder.setOngoing(true)
        // The fixed id makes every call replace the same notification rather than add another.
        // Ongoing makes it non-dismissable.
        notificationManager?.notify(12008, builder.build())
    }

    private fun initialize() {
        if (!enabled) return
        val context = AppContextProvider.getConfig()
        // The session's log tag is a hidden value; MediaSessionCompat refuses an empty one, so the package name stands in
        val host = MediaSessionCompat(context, sessionTag.ifEmpty { context.packageName })
        // Assigned before anything else reads the session, so the later steps no longer see an
        // uninitialized holder.
        sessionHolder = host
        notificationManager = NotificationManagerCompat.from(context)
        // A session must be active to receive media button and controller commands.
        host.isActive = true

        val startLoop = PlaybackController(0)
        // Transport commands from the session arrive at PlaybackController on this Handler's
        // thread.
        sessionHolder.setCallback(startLoop, Handler())

        // VERSION_CODES.S is API 31, so the receiver is registered only on API 31 and below.
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && enabled) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                addAction(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                addAction(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                addAction(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            }
            ContextCompat.registerReceiver(
                AppContextProvider.getConfig(),
                WripeppeReceiver(),
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    private fun updateMetadata(u: DramaSummary) {
        val builder = MediaMetadataBuilder()
        builder.putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), u.resolveTitle())
        builder.putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), u.resolveDescription())
        val durationKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // status is treated as seconds, so a status of 95 is stored as a duration of 95,000 ms.
        val duration = u.status * 1000L
        // Written straight into the builder's bundle, because the builder only exposes putString
        // here.
        builder.bundle.putLong(durationKey, duration)
        builder.putString(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            u.coverUrl
        )
        val platformMeta = MediaMetadataCompat(builder.bundle)
        sessionHolder.setMetadata(platformMeta)
    }

    private fun updatePlaybackState(u: DramaSummary, z: Boolean) {
        // Controllers see only these actions as available. Pause exists only through the
        // play/pause toggle.
        val actions = (PlaybackStateCompat
                .ACTION_PLAY
                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                or PlaybackStateCompat.ACTION_SEEK_TO
                or PlaybackStateCompat.ACTION_PLAY_PAUSE)

        val state = if (z) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        val platformState = PlaybackStateCompat(
            state,
            u.progress * 1000L,
            0,
            1f,
            actions,
            0,
            null,
            SystemClock.elapsedRealtime(),
            ArrayList<PlaybackStateCompat.CustomAction>(),
            -1,
            null
        )
        // The session keeps the state and tells its controllers and the platform session
        sessionHolder.setPlaybackState(platformState)
    }
}
