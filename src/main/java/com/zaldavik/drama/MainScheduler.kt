package com.zaldavik.drama

import android.os.Handler

/** Runs tasks on the main thread ([MainHandler]). */
object MainScheduler {
    @JvmStatic
    fun getInstance(): Handler = MainHandler.HANDLER
}
