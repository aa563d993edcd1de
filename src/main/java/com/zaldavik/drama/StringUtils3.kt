package com.zaldavik.drama

import android.os.Handler
import android.os.Looper

/** Small helpers of the SDK setup: text checks and work handed to the main thread. */
object StringUtils3 {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    /** Runs [action] on the main thread: at once when called there, else queued. */
    @JvmStatic
    fun post(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    /** Drops the actions [post] queued that have not run yet. */
    @JvmStatic
    fun reset() {
        mainHandler.removeCallbacksAndMessages(null)
    }
}
