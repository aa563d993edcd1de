package com.zaldavik.drama

import com.thinkup.rewardvideo.api.TURewardVideoAd
import kotlin.jvm.functions.Function1

data class RewardVideoAdapter(
    override val adUnitId: String,
    override val placementId: String? = null,
    val ad: TURewardVideoAd,
    var shown: Boolean,
    override val loadTime: Long,
    override var requestId: String?,
    override val ecpm: Float,
    override val adSource: AdSourceType,
    override val timeoutMs: Long,
    /**过期时间 ms*/
    override val expireTime: Long,
) : TrackedAdController() {
    override fun getPlatform(): AdType = AdType.REWARD_VIDEO

    override fun getAd(): Any {
        return ad
    }

    override fun isReady(): Boolean {
        return !shown && ad.isAdReady
    }

    @Suppress("UNCHECKED_CAST")
    override fun load(
        surface: RenderRequest,
        callback: Function1<ProgressEvent2, Unit>
    ) {
        val safeCallback = MultiActionFunction(20, this, callback) as Function1<ProgressEvent2, Unit>
        surface.tag?.let {
            requestId = it
        }
        if (!isReady()) {
            safeCallback.invoke(AdResults.NOT_READY)
            return
        }
        val rewardVideoCallback = EntryDao(
            6, this,
            safeCallback
        )
        ad.setAdListener(rewardVideoCallback)
        shown = true
        ad.show(surface.activity)
    }

    override fun destroy() {
        runCatching {
            ad.setAdListener(null)
        }
        callback = null
    }

    override fun isShown(): Boolean {
        return shown
    }
}
