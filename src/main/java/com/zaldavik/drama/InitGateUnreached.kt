// Moved unchanged from InitGate: the banner, tracker and splash starters call BannerAdManager.loadBanner,
// AnalyticsTracker.track and SplashTracker.loadSplashAd, which exist nowhere in the tree; nothing calls initSecondary or
// initQuaternary, and initTertiary only a decompiled continuation (ContinuationWrapper2).
package com.zaldavik.drama

import android.app.Application

object InitGateUnreached {
    suspend fun initSecondary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return BannerAdManager.loadBanner(app, placementId, slotId)
    }

    suspend fun initTertiary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return AnalyticsTracker.track(app, placementId, slotId)
    }

    suspend fun initQuaternary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return SplashTracker.loadSplashAd(app, placementId, slotId)
    }
}
