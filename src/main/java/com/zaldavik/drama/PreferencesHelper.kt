package com.zaldavik.drama

/** The detail screen's watch milestones and native-ad exits, reported through AnalyticsEvents. */
object PreferencesHelper {
    @JvmStatic
    fun logMilestone(watchCount: Int) = AnalyticsEvents.logMilestone(watchCount)

    @JvmStatic
    fun recordNativeAdExit() = AnalyticsEvents.reportAchievementUnlocked()
}
