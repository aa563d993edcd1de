package com.zaldavik.drama

import com.facebook.ads.RewardedVideoAd
import java.util.Date

/**
 * 奖励广告数据
 */
data class AdRewardEntity(
    /**
     * 广告单元ID
     */
    @JvmField var unitId: String = "",

    /**
     * 奖励广告对象
     */
    @JvmField var rewardedAd: RewardedVideoAd? = null,

    /**
     * 是否已展示
     */
    @JvmField var hadShowed: Boolean = false,

    /**
     * 加载时间（毫秒）
     */
    @JvmField var loadTime: Long = 0,

    /**
     * 展示场景
     */
    @JvmField var showScene: String? = null,

    /**
     * 广告价值
     */
    @JvmField var adValue: Float = 0f,

    /**
     * 广告平台
     */
    var adMediationPlatform: AdNetworkType = AdNetworkType.SSP,

    /**
     * 广告有效时长（毫秒）
     */
    val adAvailableTime: Long = 60 * 60 * 1000L

) : CacheEntry2() {
    override val name: String?
        get() = this.unitId

    override val key: String?
        get() = this.showScene

    override val timestamp: Long
        get() = this.loadTime

    override val maxAge: Long
        get() = this.adAvailableTime

    override val ratio: Float
        get() = this.adValue

    override val data: Any
        get() = this.rewardedAd!!

    override val isExpired: Boolean
        get() = this.hadShowed

    /** Not shown yet and still within its available time. */
    fun isValid(): Boolean = !hadShowed && Date().time - loadTime < adAvailableTime

    // The ad config's name, suffix and token, and who hears the ad's events while it is shown.
    var adSource: String? = null
    var adId: String? = null
    var adType: String? = null
    var adListener: ((AdErrorCode) -> Unit)? = null
}
