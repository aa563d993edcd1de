package com.zaldavik.drama

import com.facebook.ads.RewardedVideoAd

/**
 * 奖励广告数据
 */
data class AdRewardEntity(
    /**
     * 广告单元ID
     */
    var unitId: String,

    /**
     * 奖励广告对象
     */
    var rewardedAd: RewardedVideoAd,

    /**
     * 是否已展示
     */
    var hadShowed: Boolean = false,

    /**
     * 加载时间（毫秒）
     */
    var loadTime: Long = 0,

    /**
     * 展示场景
     */
    var showScene: String? = null,

    /**
     * 广告价值
     */
    var adValue: Float = 0f,

    /**
     * 广告平台
     */
    var adMediationPlatform: AdNetworkType,

    /**
     * 广告有效时长（毫秒）
     */
    val adAvailableTime: Long = 60 * 60 * 1000L

) : ListUnwrapper() {
    override var name: String? = null

    override var suffix: String? = null

    override var token: String? = null

    override var listener: AdEventCallback? = null

    override val maxAge: Long
        get() = this.adAvailableTime

    override fun getRatio(): Float {
        return this.adValue
    }

    override fun getTimestamp(): Long {
        return this.loadTime
    }

    override fun getName(): String {
        return this.unitId
    }

    override val key: String?
        get() = this.showScene


    override fun getData(): Any? {
        return this.rewardedAd
    }

    override val isExpired: Boolean
        get() = this.hadShowed

}
