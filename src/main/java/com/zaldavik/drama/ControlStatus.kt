package com.zaldavik.drama

/** Status of a [CollectControl]: selected when the drama or episode is chosen. */
enum class ControlStatus {
    NORMAL,
    SELECTED
}
