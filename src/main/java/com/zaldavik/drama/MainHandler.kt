package com.zaldavik.drama

import android.os.Handler
import android.os.Looper

/** The handler of the main thread. */
object MainHandler {
    @JvmField
    val HANDLER: Handler = Handler(Looper.getMainLooper())
}
