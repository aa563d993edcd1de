package com.zaldavik.drama

import android.util.Log

/** Debug log of the ad quality and ad event code: writes to logcat. */
object DebugLog {
    /** The log itself, for callers that write through a logger reference. */
    @JvmStatic
    val logger: DebugLog
        get() = this

    @JvmStatic
    fun error(tag: String?, message: String?, data: Any?, always: Boolean) {
        Log.e(tag, if (data == null) message.toString() else "$message $data")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?, data: Any?, always: Boolean) {
        Log.d(tag, if (data == null) message.toString() else "$message $data")
    }

    @JvmStatic
    fun print(message: String?) {
        Log.d(DebugLog::class.java.simpleName, message.toString())
    }

    fun write(message: String?) = print(message)
}
