/*
 * Media3 session callback that shapes what controllers can do. On connect it grants the default
 * player commands plus play/pause and the previous and next seeks. When a command arrives, those
 * are routed through PlaybackManager's controller and the active PlayerFragment2 rather than the
 * session's player, and all other commands are left to the session.
 */
package com.zaldavik.drama

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionResult
import com.google.common.base.Preconditions

internal class PlaybackSessionCallback : MediaSession.Callback {

    /**
     * Commands 1, 6, 7, 8 and 9 are Player.COMMAND_PLAY_PAUSE, the two previous seeks and the two
     * next seeks; adding them to the defaults lets connecting controllers send them, so
     * onPlayerCommandRequest gets the chance to handle them.
     */
    override fun onConnect(mediaSession: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        val commands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
        val builder = commands.buildUpon()

        val flags = builder
        flags.add(1)
        flags.add(9)
        flags.add(7)
        flags.add(8)
        flags.add(6)

        val newCommands = builder.build()
        val acceptedBuilder = MediaSession.ConnectionResult.AcceptedResultBuilder(mediaSession)
        acceptedBuilder.setAvailablePlayerCommands(Preconditions.checkNotNull(newCommands))
        return acceptedBuilder.build()
    }

    // The app carries out play/pause, previous and next itself; the session then skips its own call.
    override fun onPlayerCommandRequest(mediaSession: MediaSession, controllerInfo: MediaSession.ControllerInfo, i: Int): Int {
        val key = ByteKeyHolder4.key
        StringDecoder.xorDecode(byteArrayOf(), key)
        StringDecoder.xorDecode(byteArrayOf(), key)

        when (i) {
            1 -> {
                // PlaybackManager.overrideController wins when set, otherwise ad_secondary is
                // used; if it is not available, onRelease is called and the press is dropped.
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.ad_secondary
                if (!controller.isAvailable()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return SessionResult.RESULT_INFO_SKIPPED
                }

                val player = mediaSession.getPlayer()
                // State 1 is Player.STATE_IDLE; an idle player with queued items is prepared
                // first, since play alone would not start it.
                if (player.getPlaybackState() == 1 && player.mediaItemCount > 0) {
                    player.prepare()
                }
                // Toggles on playWhenReady rather than isPlaying, so a buffering player counts as
                // playing and is paused.
                if (player.getPlayWhenReady()) {
                    player.pause()
                } else {
                    player.play()
                }
                return SessionResult.RESULT_INFO_SKIPPED
            }
            6, 7 -> {
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.ad_secondary
                // Previous and next check isEnabled, not isAvailable as play/pause does; when it
                // is false the seek is dropped.
                if (!controller.isEnabled()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return SessionResult.RESULT_INFO_SKIPPED
                }
                (PlaybackManager.activeFragment.get() as PlayerFragment2?)?.playPrevious()
                return SessionResult.RESULT_INFO_SKIPPED
            }
            8, 9 -> {
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.ad_secondary
                if (!controller.isEnabled()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return SessionResult.RESULT_INFO_SKIPPED
                }
                (PlaybackManager.activeFragment.get() as PlayerFragment2?)?.playNext()
                return SessionResult.RESULT_INFO_SKIPPED
            }
            else -> return SessionResult.RESULT_SUCCESS
        }
    }
}
