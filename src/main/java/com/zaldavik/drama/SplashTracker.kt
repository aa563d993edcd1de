package com.zaldavik.drama

import android.app.Application

/** The splash starter InitGate.initQuaternary waits for; no splash network is named for it, so it loads none (no fill). */
object SplashTracker {
    suspend fun loadSplashAd(app: Application, placementId: String, slotId: String): Any? = null
}
