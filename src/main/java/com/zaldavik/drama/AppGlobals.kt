package com.zaldavik.drama

import android.app.Application
import android.content.Context
import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** The running application, for code that has no context of its own. */
object AppGlobals {
    /** The application's context; null before the application was created. */
    @JvmStatic
    val appContext: Context?
        get() = runCatching { Coiatio.appContext }.getOrNull()

    @JvmStatic
    fun getApp(): Application = Coiatio.instance
}
