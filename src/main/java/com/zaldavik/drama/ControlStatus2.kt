package com.zaldavik.drama

/** Status of a [CurrentStatusHandler] control. */
enum class ControlStatus2 {
    NORMAL,
    ENABLED,
    DISABLED
}
