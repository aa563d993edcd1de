package com.zaldavik.drama

/** Whether the app starts for the first time or a returning user opens it. */
enum class PlayMode2 {
    DEFAULT,
    FIRST_LAUNCH,
    RETURNING
}
