package com.zaldavik.drama

import android.app.Activity
import android.util.Log

/** Logs, off the main thread, the screen [screenKey] of [activity] that [owner] saw. */
class ContextLogger(
    @JvmField val owner: Any,
    @JvmField val screenKey: String,
    @JvmField val activity: Activity,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        Log.d(screenKey, activity.javaClass.name)
    }
}
