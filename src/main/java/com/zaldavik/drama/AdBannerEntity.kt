package com.zaldavik.drama

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import java.util.Date

/**
 * A banner SSP ad (Audience Network) kept in the ad cache, filled in by [FacebookAdListener]: its
 * view, the unit it was loaded for and, like the other SSP entities, the ad config's name, suffix
 * and token and who hears the ad's events while it is shown.
 */
class AdBannerEntity : CacheEntry2() {
    @JvmField var unitId: String = ""
    @JvmField var adSize: AdSize? = null
    @JvmField var adView: AdView? = null
    @JvmField var hadShowed: Boolean = false
    @JvmField var loadTime: Long = 0L
    @JvmField var showScene: String? = null
    @JvmField var adValue: Float = 0f
    @JvmField var adMediationPlatform: AdNetworkType = AdNetworkType.SSP
    @JvmField var adAvailableTime: Long = 60 * 60 * 1000L
    @JvmField var adSource: String? = null
    @JvmField var adId: String? = null
    @JvmField var adType: String? = null
    @JvmField var adListener: ((AdErrorCode) -> Unit)? = null

    override val name: String? get() = unitId
    override val key: String? get() = showScene
    override val timestamp: Long get() = loadTime
    override val maxAge: Long get() = adAvailableTime
    override val ratio: Float get() = adValue
    override val isExpired: Boolean get() = hadShowed
    override val data: Any get() = adView!!

    /** Not shown yet and still within its available time. */
    fun isValid(): Boolean = !hadShowed && Date().time - loadTime < adAvailableTime
}
