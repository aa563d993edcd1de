package com.zaldavik.drama

import android.util.Log

/** Writes a message to the system log at an android.util.Log priority under a tag. */
object LogUtils {
    @JvmStatic
    fun log(message: String, priority: Int, tag: String?) {
        Log.println(priority, tag ?: "", message)
    }
}
