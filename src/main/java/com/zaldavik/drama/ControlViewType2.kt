package com.zaldavik.drama

/** Kind of a control view laid over the Media3 drama player; VideoPlayerView reads the first two by ordinal. */
enum class ControlViewType2 {
    CUSTOM,
    COLLECT,
    LOADING,
    PROGRESS_BAR,
    ERROR_PAGE
}
