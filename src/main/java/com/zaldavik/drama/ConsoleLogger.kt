package com.zaldavik.drama

import android.util.Log

/** Writes the app's internal log lines to the console (logcat) when asked to ([CommonUtils.reportError], [CommonUtils.logInternal]). */
object ConsoleLogger {
    @JvmStatic
    fun print(tag: String, message: String?, error: DetailedError?, toConsole: Boolean) {
        if (!toConsole) return
        if (error != null) {
            Log.w(tag, message ?: "", error)
        } else {
            Log.i(tag, message ?: "")
        }
    }
}
