/*
 * A suspend lambda that builds and shows the media notification for one drama. It initializes the
 * media session if needed, updates the playback state and metadata, and starts an asynchronous
 * cover load into ArtworkTarget. It then creates the notification channel only if it is absent and
 * shows the notification. All of this runs inside runCatching, and the Result is returned, so
 * failures do not propagate to the caller.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS"
)

package com.zaldavik.drama

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class NotificationSetupLambda(
    val item: DramaSummary,
    val forceRefresh: Boolean,
    val callback: ItemCallback2,
    val params: HashMap<String, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var scope: Any? = null
    /**
     * Copies every captured argument into the new instance and keeps the given scope for
     * invokeSuspend.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        val l = NotificationSetupLambda(
            item,
            forceRefresh,
            callback,
            params,
            completion as Continuation<Any?>
        )
        l.scope = scope
        return l as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1,
            p2 as Continuation<*>
        ) as NotificationSetupLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope
        result.getOrThrow()
        // Catches any Throwable from session setup, Glide or the notification calls, and turns it
        // into a failed Result.
        val outcome = runCatching {
            if (!MediaNotificationManager.isSessionInitialized) {
                MediaNotificationManager.initialize()
            }
            // decoded values and the id read below are not used
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            item.sourceId
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            MediaNotificationManager.updatePlaybackState(item, forceRefresh)
            MediaNotificationManager.updateMetadata(item)
            val holder = MediaNotificationManager.sessionHolder
            // Requests a center-cropped bitmap of DimensionUtils.dpToPx(72) on each side. Glide
            // loads it asynchronously and hands it to ArtworkTarget after this block returns.
            val request = Glide.with(AppGlobals.getApp())
                .asBitmap()
                .load(item.getCoverUrl())
                .centerCrop()
                .override(
                    DimensionUtils.dpToPx(72),
                    DimensionUtils.dpToPx(72)
                )
            request.into(ArtworkTarget(holder, 0))
            // Assigned just before the !! on the next line, so that dereference sees a non-null
            // manager.
            MediaNotificationManager.notificationManager =
                NotificationManagerCompat.from(AppGlobals.getApp())
            val manager = MediaNotificationManager.notificationManager!!
            val channelId = MediaNotificationManager.notificationChannelId
            // Creates the channel only when none exists with this id, so repeated calls reuse the
            // first channel and keep its settings.
            if (manager.getNotificationChannel(channelId) == null) {
                val notifyChannel = NotificationChannel(
                    channelId,
                    MediaNotificationManager.fallbackTitle,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                MediaNotificationManager.notificationManager?.createNotificationChannel(
                    notifyChannel
                )
            }
            MediaNotificationManager.showNotification(callback, item, params)
        }
        outcome.exceptionOrNull()?.let { ex ->
            ByteKeys.decrypt(byteArrayOf(), CipherKeys.key)
            ex.message
        }
        // Returns the Result itself, success or failure, instead of Unit.
        return outcome
    }
}
