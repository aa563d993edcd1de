package com.zaldavik.drama

import com.facebook.ads.AudienceNetworkAds

/**
 * Start listener of the Audience Network SDK: records the outcome in [AudienceNetworkState],
 * releases the loads waiting for the start, and reports the outcome to [callback].
 */
class AudienceInitListener(private val callback: (Boolean) -> Unit) : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        val success = result.isSuccess
        AudienceNetworkState.isInitialized = success
        if (!AudienceNetworkState.initDeferred.isCompleted) {
            AudienceNetworkState.initDeferred.complete(Unit)
        }
        callback(success)
    }
}
