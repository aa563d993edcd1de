package com.zaldavik.drama

/** Why an episode could not be loaded or played: the player's or server's code and message. */
data class PlayError(
    @JvmField val code: Int,
    @JvmField val message: String?,
)
