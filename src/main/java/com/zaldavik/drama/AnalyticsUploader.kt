package com.zaldavik.drama

/** Hands each analytics event to the attribution SDK (AppsFlyer, [logEventLambda]); the server upload goes through [RequestScheduler]. */
object AnalyticsUploader {
    @JvmStatic
    suspend fun send(event: AnalyticsEvent) {
        logEventLambda(event)
    }
}
