package com.zaldavik.drama

/** Where a checkout came from: the front page ad or the player. */
enum class AdPosition {
    FRONT,
    PLAYER,
}
