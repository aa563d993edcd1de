package com.zaldavik.drama

/** Reports the app's launch with the campaign values stored on the device and the attribution known so far. */
object LaunchReporter {
    @JvmStatic
    suspend fun report() {
        val campaign = CampaignPrefs.deferred?.await() ?: emptyMap<String, Any?>()
        val event = AnalyticsEvent(StringDecoder.decode(byteArrayOf(), AttributionStringKey.key))
        for ((key, value) in campaign) {
            event.params[key] = value
        }
        event.params.putAll(AttributionParams.values)
        AppRuntimeUtils.dispatchEvent(event)
    }
}
