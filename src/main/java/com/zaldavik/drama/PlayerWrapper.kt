package com.zaldavik.drama

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * What the playback service hands to its media session: the app's player behind a forwarding
 * layer, so the session can tell a new player from the one it already wraps.
 */
class PlayerWrapper(player: Player) : ForwardingPlayer(player)
