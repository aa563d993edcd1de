package com.zaldavik.drama

import android.app.Application

/**
 * The app's licence check, run once at start with the channel, user and device. The licence
 * server is not reachable from this build, so the check always refuses.
 */
object PermissionChecker2 {
    @JvmField
    var application: Application? = null

    @JvmField
    var channel: String = ""

    @JvmField
    var user: String = ""

    @JvmField
    var deviceId: String = ""

    @Volatile
    @JvmField
    var initialized = false

    /** The last answer of the check. */
    @Volatile
    @JvmField
    var granted = false

    @JvmStatic
    fun check(callback: PermissionCallback) {
        callback(false)
    }
}
