package com.zaldavik.drama

import java.util.TimerTask

/** Once a second: counts the seconds the app has been running. */
class TickTask : TimerTask() {
    override fun run() {
        seconds++
    }

    companion object {
        @Volatile
        @JvmField
        var seconds = 0L
    }
}
