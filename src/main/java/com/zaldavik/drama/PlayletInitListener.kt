package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK

/** Result of the short-play SDK's start: kept in [PlayletSdk.initialized]. */
class PlayletInitListener : PSSDK.PSSDKInitListener {
    override fun onInitFinished(success: Boolean, errorInfo: PSSDK.ErrorInfo?) {
        PlayletSdk.initialized = success
    }
}
