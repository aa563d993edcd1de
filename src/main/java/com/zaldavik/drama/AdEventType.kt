package com.zaldavik.drama

/** The events of a tracked ad that the ad reports carry. */
enum class AdEventType {
    REQUEST,
    LOADED,
    LOAD_FAILED,
    SHOWN,
    SHOW_FAILED,
    IMPRESSION,
    CLICKED,
    REWARDED,
    CLOSED,
}
