package com.zaldavik.drama

import android.util.Log

/** Whether the SDK's own logging is on, and from which level it writes. */
object LogConfig {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var level: Int = Log.WARN
}
