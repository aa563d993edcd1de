package com.zaldavik.drama

import android.content.Context
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The application's context, for the device-info suppliers and the notification builders. */
object AppHolder {
    @JvmStatic
    val context: Context
        get() = Coiatio.appContext

    @JvmStatic
    val logSink: Context
        get() = Coiatio.appContext
}
