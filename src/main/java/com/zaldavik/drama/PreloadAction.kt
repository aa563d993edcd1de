package com.zaldavik.drama

/** What the preload loop does with the next ad: resume its paused task (video) or dispatch a new one. */
enum class PreloadAction {
    RESUME,
    DISPATCH
}
