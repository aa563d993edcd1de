package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup

/**
 * Shows a banner SSP ad ([AdBannerEntity]) for the mediation, as [CloseableAdPresenter] does a
 * rewarded one: the banner's view goes into the request's container, and the banner's events
 * ([AdErrorCode]) reach the caller as ad states.
 */
class BannerAdPresenter(@JvmField val owner: AdBannerEntity, @JvmField val adUnitId: String) : AdHolder() {

    override fun load(request: RenderRequest, callback: (ActivityAdState) -> Unit) {
        val container = request.container
        if (container == null) {
            notifyState(ActivityAdState.NO_CONTAINER, callback)
            return
        }
        request.tag?.let { owner.showScene = it }
        val view = owner.adView
        if (view == null || !owner.isValid()) {
            notifyState(ActivityAdState.NOT_READY, callback)
            return
        }
        owner.adListener = { code -> notifyState(stateOf(code), callback) }
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
        owner.hadShowed = true
    }

    override fun getAdType(): AdType = AdType.BANNER
    override fun getAdUnitId(): String = owner.unitId
    override fun getPlacement(): String = adUnitId
    override fun getResponse(): Any? = owner.adView
    override fun getLoadTime(): Long = owner.loadTime
    override fun getRequestId(): String? = owner.showScene
    override fun setRequestId(id: String?) {
        owner.showScene = id
    }
    override fun getSourceType(): AdSourceType = AdSourceType.DEFAULT
    override fun getExpiryMillis(): Long = owner.adAvailableTime
    override fun getTimeoutMillis(): Long = 0L
    override fun getPriceFloor(): Float = owner.adValue
    override fun isReady(): Boolean = owner.hadShowed
    override fun release() {
        runCatching { owner.adView?.destroy() }
    }

    private fun stateOf(code: AdErrorCode): ActivityAdState = when (code) {
        AdErrorCode.AD_LOADED -> ActivityAdState.LOADED
        AdErrorCode.AD_SHOWING -> ActivityAdState.SHOWN
        AdErrorCode.AD_IMPRESSION -> ActivityAdState.IMPRESSED
        AdErrorCode.AD_CLICKED -> ActivityAdState.CLICKED
        AdErrorCode.AD_REWARD -> ActivityAdState.REWARDED
        AdErrorCode.AD_SHOW_SUCCESS_FINISH -> ActivityAdState.CLOSED
        AdErrorCode.AD_INVALID, AdErrorCode.UNSUPPORTED -> ActivityAdState.SHOW_FAILED
    }
}
