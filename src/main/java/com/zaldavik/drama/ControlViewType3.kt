package com.zaldavik.drama

/** Kind of a control view laid over the premium short-play player; the order is read by ordinal. */
enum class ControlViewType3 {
    STANDARD,
    COLLECT,
    LOADING,
    OVERLAY,
    PLACEHOLDER,
    CUSTOM
}
