package com.zaldavik.drama

/** Kind of a control view laid over the drama player. */
enum class ControlViewType {
    TITLE,
    COLLECT,
    HD,
    SHORT_PLAY,
    LOADING,
    COVER,
    EMPTY,
    HIDDEN
}
