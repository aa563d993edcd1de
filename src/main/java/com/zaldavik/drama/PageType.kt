package com.zaldavik.drama

/** Kind of screen in front, kept by ActivityTracker for the return-from-player check. */
enum class PageType {
    OTHER,
    PLAYER,
    SHORT_PLAY
}
