package com.zaldavik.drama

/** How a local notification was triggered: by a system broadcast, a push message or a touch. */
enum class PlayMode {
    BROADCAST,
    FCM,
    TOUCH,
}
