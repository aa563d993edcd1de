package com.zaldavik.drama

/** The analytics tracker AnalyticsEvents reports milestones to; the events go through StartupTracker. */
object AnalyticsHolder2 {
    @JvmStatic
    fun trackEvent(name: String, vararg params: Pair<String, Any?>) = StartupTracker.trackEvent(name, *params)
}
