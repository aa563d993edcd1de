package com.zaldavik.drama

import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.google.common.base.Preconditions

internal class PlaybackSessionCallback : MediaSession.Callback {

    override fun z2zz(mediaSession: MediaSession): MediaSession.ConnectionResult {
        val commands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
        val builder = Player.Commands.Builder(commands)

        val flags = builder.z2zz
        flags.z2zz(1)
        flags.z2zz(9)
        flags.z2zz(7)
        flags.z2zz(8)
        flags.z2zz(6)

        val newCommands = builder.build()
        val acceptedBuilder = MediaSession.ConnectionResult.AcceptedResultBuilder(mediaSession)
        acceptedBuilder.z2Z5z = Preconditions.checkNotNull(newCommands)
        return acceptedBuilder.build()
    }

    override fun zZ5Z2(mediaSession: MediaSession, i: Int) {
        val key = ByteKeyHolder4.key
        StringDecoder.xorDecode(byteArrayOf(), key)
        StringDecoder.xorDecode(byteArrayOf(), key)

        when (i) {
            1 -> {
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.secondaryInstance
                if (!controller.isAvailable()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return
                }

                val player = mediaSession.getPlayer()
                if (player.getPlaybackState() == 1 && player.mediaItemCount > 0) {
                    player.prepare()
                }
                if (player.getPlayWhenReady()) {
                    player.pause()
                } else {
                    player.play()
                }
                return
            }
            6, 7 -> {
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.secondaryInstance
                if (!controller.isEnabled()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return
                }
                (PlaybackManager.activeFragment.get() as PlayerFragment2?)?.playPrevious()
                return
            }
            8, 9 -> {
                val controller = PlaybackManager.overrideController ?: DramaShareAdCallbacks.secondaryInstance
                if (!controller.isEnabled()) {
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    controller.onRelease()
                    return
                }
                (PlaybackManager.activeFragment.get() as PlayerFragment2?)?.playNext()
                return
            }
            else -> return
        }
    }
}
