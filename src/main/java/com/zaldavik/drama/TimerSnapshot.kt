package com.zaldavik.drama

/** A timer policy; Defaults7 keeps [DEFAULT] as the default one. */
enum class TimerSnapshot {
    DEFAULT,
}
