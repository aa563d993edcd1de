/*
 * Turns Facebook banner load callbacks into AdLoadResult values. A successful load wraps the given
 * AdView and AdSize in an AdBannerEntity, stores it in the shared adHolder reference and reports
 * SspSuccess; an error reports SspFailure carrying the config's url. Click and impression
 * callbacks go to the stored entity's adListener, so they reach a listener only after a load has
 * filled adHolder.
 */
package com.zaldavik.drama

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import kotlin.jvm.internal.Ref

/**
 * Facebook广告监听器
 */
class FacebookAdListener(
    val onResult: (AdLoadResult) -> Any?,
    val adConfig: VideoInfo,
    val adHolder: Ref.ObjectRef<AdBannerEntity?>,
    val adSize: AdSize,
    val adView: AdView
) : AdListener {

    override fun onAdLoaded(ad: Ad?) {
        val config = adConfig
        // A null ad is reported as a failure with the internal error code, not as a success.
        if (ad != null) {
            val callback = onResult

            // A missing url becomes an empty unitId rather than null.
            val url = config.url ?: ""
            val loadTime = System.currentTimeMillis()
            val ratio = config.ratio
            val platform = AdNetworkType.SSP

            val adholder = AdBannerEntity().apply {
                this.unitId = url
                this.adSize = this@FacebookAdListener.adSize
                this.adView = this@FacebookAdListener.adView
                hadShowed = false
                this.loadTime = loadTime
                this.adValue = ratio
                adMediationPlatform = platform
                // The entity counts as valid for one hour: 1000 * 60 * 60 = 3,600,000 ms after
                // loadTime.
                adAvailableTime = 1000 * 60 * 60L
                adSource = config.name
                adId = config.suffix
                adType = config.token
            }

            // Stored before the callback runs, so onAdClicked and onLoggingImpression can find the
            // entity and its adListener.
            adHolder.element = adholder
            callback(SspSuccess(adholder))
        } else {
            onResult(
                SspFailure(
                    config.url,
                    SspAdErrors(
                        AdError.INTERNAL_ERROR_CODE,
                        StringDecoder.xorDecode(byteArrayOf(), ByteConstantsG.key)
                    )
                )
            )
        }
    }

    override fun onError(ad: Ad?, e: AdError) {
        onResult(
            SspFailure(
                adConfig.url,
                SspAdErrors(e.errorCode, e.errorMessage)
            )
        )
    }

    override fun onAdClicked(ad: Ad?) {
        adHolder.element?.let {
            val event = AdErrorCode.AD_CLICKED
            it.adListener?.invoke(event)
        }
    }

    override fun onLoggingImpression(ad: Ad?) {
        adHolder.element?.let {
            val event = AdErrorCode.AD_IMPRESSION
            it.adListener?.invoke(event)
        }
    }
}
