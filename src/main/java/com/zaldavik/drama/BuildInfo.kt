package com.zaldavik.drama

import android.content.pm.ApplicationInfo

/** Facts of the running build. */
object BuildInfo {
    /** Whether the app was built debuggable. */
    @JvmStatic
    fun isDebug(): Boolean =
        (AppContextHolder.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
