package com.zaldavik.drama

import android.app.Application

/**
 * Stand-in for the second attribution SDK, which is not part of this build: starting it does
 * nothing, as when its SDK is missing from the class path.
 */
object SecondaryTrackerSdk {
    @JvmStatic
    fun start(app: Application, callback: AnalyticsTracker2) {
    }
}
