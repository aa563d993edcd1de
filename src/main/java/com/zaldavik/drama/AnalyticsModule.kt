package com.zaldavik.drama

/**
 * The analytics upload API: [EventTracker] built by the app's REST client on the events server of
 * the SDK setup (the address QueryService logs), without a response cache.
 */
object AnalyticsModule {
    private class Api(url: String) : CachedRequestConfig(url, EventTracker::class.java, false)

    val analyticsApi: EventTracker by lazy {
        Api(AppRuntimeUtils.sessionHolder.currentConfig().baseUrl).lazyValue.value as EventTracker
    }
}
