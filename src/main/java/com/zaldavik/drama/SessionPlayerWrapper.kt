package com.zaldavik.drama

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * The player as the media session sees it: the wrapped player, with previous and next always
 * offered, since the episodes live in the app's pager rather than in the player's playlist
 * (PlaybackSessionCallback carries those commands out).
 */
class SessionPlayerWrapper(player: Player) : ForwardingPlayer(player) {

    override fun getAvailableCommands(): Player.Commands =
        super.getAvailableCommands().buildUpon().addAll(*PAGER_COMMANDS).build()

    override fun isCommandAvailable(command: Int): Boolean =
        command in PAGER_COMMANDS || super.isCommandAvailable(command)

    private companion object {
        val PAGER_COMMANDS = intArrayOf(
            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_PREVIOUS,
            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_NEXT
        )
    }
}
