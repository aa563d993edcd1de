package com.zaldavik.drama

/** Playback state of an episode's player. */
enum class PlaybackStatus {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
}
