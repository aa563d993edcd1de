package com.zaldavik.drama

import android.content.Context

/** The crash monitor's set-up ([RemoteFetcher2.getReport]): it keeps the app context the monitor runs in. */
object MonitorSetup {
    @JvmStatic
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context?) {
        this.context = context
    }
}
