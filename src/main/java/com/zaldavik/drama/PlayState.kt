package com.zaldavik.drama

/** State of the Media3 drama player: idle, failed, or paused by the user. */
sealed class PlayState {
    object IDLE : PlayState()

    object ERROR : PlayState()

    object Paused : PlayState()
}
