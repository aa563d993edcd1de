/*
 * Wraps a loaded interstitial ad as a cache entry: unit id, show scene, load time and value serve
 * as the entry's name, key, timestamp and ratio, with a one-hour default lifetime.
 */
package com.zaldavik.drama

import com.facebook.ads.InterstitialAd

data class AdInterstitialEntity(
    var unitId: String = "",
    var ad: InterstitialAd? = null,
    var hadShowed: Boolean = false,
    var loadTime: Long = 0L,
    var showScene: String? = null,
    var adValue: Float = -1f,
    var adMediationPlatform: AdNetworkType = AdNetworkType.SSP,
    val adAvailableTime: Long = 60 * 60 * 1000L
) : CacheEntry2() {
    override val name: String?
        get() = unitId

    override val key: String?
        get() = showScene

    override val timestamp: Long
        get() = loadTime

    override val maxAge: Long
        get() = adAvailableTime

    override val ratio: Float
        get() = adValue

    /**
     * isExpired reports only whether the ad was shown and does not look at loadTime.
     */
    override val isExpired: Boolean
        get() = hadShowed

    /**
     * Throws if ad is still null.
     */
    override val data: Any
        get() = ad!!

    var adType: String? = null
    var adId: String? = null
    var adListener: ((AdErrorCode) -> Unit)? = null
    var adSource: String? = null
}
