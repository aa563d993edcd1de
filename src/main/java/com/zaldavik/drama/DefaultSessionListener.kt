package com.zaldavik.drama

/** Keeps the start time of the ad SDK's current session. */
class DefaultSessionListener {
    @Volatile
    @JvmField
    var sessionStart = 0L

    fun onSessionStart(time: Long) {
        sessionStart = time
    }

    companion object {
        @JvmField
        val instance = DefaultSessionListener()
    }
}
