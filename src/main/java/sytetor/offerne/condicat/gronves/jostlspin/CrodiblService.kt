/*
 * Runs a media session service that creates one ExoPlayer in onCreate and exposes it through
 * instance fields and companion statics. On API 31 and above it also wraps that player in a
 * MediaSession and returns it to connecting controllers. A player placed in pendingPlayer before
 * the service existed is passed to RemoteFetcher2 once setup finishes. onDestroy clears the
 * statics and releases both session and player. The service also stops itself when the task is
 * removed without active media, and it skips foreground notification updates while paused on API
 * 31+.
 */
package sytetor.offerne.condicat.gronves.jostlspin

import com.zaldavik.drama.StringDecoder

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.zaldavik.drama.RemoteFetcher2
import com.zaldavik.drama.ByteKeyHolder4
import com.zaldavik.drama.ExoPlayerProvider
import com.zaldavik.drama.PlaybackSessionCallback
import com.zaldavik.drama.PlaybackManager
import com.zaldavik.drama.SessionPlayerWrapper

/**
 * [MediaSessionService] that owns the shared player and, on API 31+, its media session.
 */
class CrodiblService : MediaSessionService() {

    @JvmField
    var player: ExoPlayer? = null

    @JvmField
    var session: MediaSession? = null

    /** Points the session activity at the current activity. */
    fun updateSessionActivity() {
        // If PlaybackManager holds no current activity, the session activity is left unchanged.
        val activity = PlaybackManager.currentActivity.get() ?: return
        val intent = Intent(this, activity.javaClass).apply {
            // CLEAR_TOP together with SINGLE_TOP brings an existing instance of that activity
            // forward instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // FLAG_IMMUTABLE is required for PendingIntents targeting API 31+. With UPDATE_CURRENT and
        // the fixed request code 0, a matching earlier pending intent is updated rather than
        // duplicated.
        val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
        // Before API 31 session is null, so this call does nothing.
        session?.setSessionActivity(pendingIntent)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        val audioAttributes = ExoPlayerProvider.audioAttributes
        val key = ByteKeyHolder4.key
        StringDecoder.decode(byteArrayOf(), key)

        // Create player locally; expose static reference
        val freshPlayer = ExoPlayerProvider.createPlayer(this)
        player = freshPlayer
        // The same player is stored both on the instance and in the companion, so code without a
        // service reference can still reach it.
        sharedPlayer = freshPlayer

        // Below API 31 no session is built. session stays null and onGetSession returns null to
        // every controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
        } else {
            // The session is only created on API 31+
            val ms = MediaSession.Builder(this, SessionPlayerWrapper(freshPlayer))
                .setCallback(PlaybackSessionCallback())
                .build()
            // mediaSession and session refer to the same object, and onDestroy clears both.
            mediaSession = ms

            session = ms

            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            Integer.toHexString(System.identityHashCode(freshPlayer))
        }

        // Apply any pending player that was set before service was ready
        pendingPlayer?.let { pending ->
            pendingPlayer = null
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            // pendingPlayer is cleared before its value is passed on, so each pending player is
            // applied at most once.
            RemoteFetcher2.updateSessionPlayer(pending)
        }
    }

    override fun onDestroy() {
        // The statics are nulled before release, so code reading them stops seeing a session and
        // player that are being torn down.
        instance = null
        mediaSession = null
        pendingPlayer = null
        session?.release()
        session = null
        sharedPlayer = null
        player?.release()
        player = null
        val key = ByteKeyHolder4.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        super.onDestroy()
    }

    /**
     * Returning null rejects the controller's connection, which is what happens below API 31.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    /**
     * Stop the service if the user swipes the app away and there is no active media.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val activePlayer = session?.player
        // The service keeps running only while a session player is set to play and has at least
        // one media item. Otherwise it stops.
        if (activePlayer == null || !activePlayer.playWhenReady || activePlayer.mediaItemCount == 0) {
            stopSelf()
        }
    }

    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // For a paused player on API 31+ that needs a foreground start, the base update is
        // skipped, so no foreground notification is posted.
        if (startInForegroundRequired && !session.player.playWhenReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val key = ByteKeyHolder4.key
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            return
        }
        super.onUpdateNotification(session, startInForegroundRequired)
    }

    /**
     * Volatile makes an assignment made on one thread visible to code reading these fields from
     * any other thread.
     */
    companion object {
        @JvmField
        @Volatile
        var mediaSession: MediaSession? = null

        @JvmField
        @Volatile
        var sharedPlayer: ExoPlayer? = null

        @JvmField
        @Volatile
        var instance: CrodiblService? = null

        /**
         * Holds a player supplied before the service existed. onCreate takes it and clears the
         * field.
         */
        @JvmField
        @Volatile
        var pendingPlayer: Player? = null
    }
}
