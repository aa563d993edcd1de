package com.zaldavik.drama

import com.thinkup.core.api.TUAdInfo
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativeDislikeListener

/** The close button of a ThinkUp native ad: the ad is taken down ([AdViewManager.destroy]). */
class NativeAdDislikeListener(private val item: NativeAdItem2) : TUNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: TUNativeAdView?, info: TUAdInfo?) {
        AdViewManager.destroy(item)
    }
}
