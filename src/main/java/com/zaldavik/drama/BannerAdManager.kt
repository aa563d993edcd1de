package com.zaldavik.drama

import android.app.Application

/** The banner starter InitGate.initSecondary waits for; no banner network is named for it, so it loads none (no fill). */
object BannerAdManager {
    suspend fun loadBanner(app: Application, placementId: String, slotId: String): Any? = null
}
