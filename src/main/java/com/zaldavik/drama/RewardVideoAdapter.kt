/*
 * Holds one loaded reward video ad with its load metadata and exposes it through the AdHolder
 * accessors. load shows the ad once on the request's activity, or reports NOT_READY through the
 * wrapped callback. Because shown is set before show, each holder displays its ad at most once.
 * release detaches the listener and clears stateListener.
 */
package com.zaldavik.drama

import com.thinkup.rewardvideo.api.TURewardVideoAd

// Set by the load callback: timeoutMs holds how long the ad stays usable, expireTime the load's duration.
data class RewardVideoAdapter(
    @JvmField var adUnitId: String = "",
    @JvmField var placementId: String? = null,
    @JvmField var ad: TURewardVideoAd? = null,
    @JvmField var shown: Boolean = false,
    @JvmField var loadTime: Long = 0L,
    @JvmField var requestId: String? = null,
    @JvmField var ecpm: Float = 0f,
    @JvmField var adSource: AdSourceType? = null,
    @JvmField var timeoutMs: Long = 0L,
    /**过期时间 ms*/
    @JvmField var expireTime: Long = 0L,
) : AdHolder() {
    override fun getAdType(): AdType = AdType.REWARDED

    override fun getAdUnitId(): String = adUnitId

    override fun getPlacement(): String? = placementId

    override fun getResponse(): Any? {
        return ad
    }

    override fun getLoadTime(): Long = loadTime

    override fun getRequestId(): String? = requestId

    override fun setRequestId(id: String?) {
        requestId = id
    }

    override fun getPriceFloor(): Float = ecpm

    override fun getSourceType(): AdSourceType? = adSource

    override fun getExpiryMillis(): Long = timeoutMs

    override fun getTimeoutMillis(): Long = expireTime

    override fun isReady(): Boolean {
        // Requires ad to be set whenever shown is false; a null ad throws here rather than
        // yielding false.
        return !shown && ad!!.isAdReady
    }

    @Suppress("UNCHECKED_CAST")
    override fun load(
        surface: RenderRequest,
        callback: Function1<ActivityAdState, Unit>
    ) {
        val safeCallback = MultiActionFunction(20, this, callback) as Function1<ActivityAdState, Unit>
        // A non-null tag on the request replaces requestId; a null tag keeps the current one.
        surface.tag?.let {
            requestId = it
        }
        if (!isReady()) {
            safeCallback.invoke(ActivityAdState.NOT_READY)
            return
        }
        val rewardVideoCallback = EntryDao(
            6, this,
            safeCallback
        )
        ad!!.setAdListener(rewardVideoCallback)
        // Set before show is called, so a second load during display gets NOT_READY.
        shown = true
        ad!!.show(surface.activity)
    }

    override fun release() {
        // runCatching absorbs the failure when ad is null, so stateListener is still cleared.
        runCatching {
            ad!!.setAdListener(null)
        }
        stateListener = null
    }

    fun isShown(): Boolean {
        return shown
    }
}
