/*
 * Wraps a loaded TUSplashAd together with its load metadata and exposes both through the AdHolder
 * accessors. load shows the ad in the request's container when it is ready and reports
 * EMPTY_RESULT otherwise. Once shown is set, isReady returns false, so a holder displays only once
 * unless shown is reset. As a data class, its equals and hashCode cover all ten mutable fields, so
 * changing any field changes its hash.
 */
package com.zaldavik.drama

import android.view.View

import com.thinkup.splashad.api.TUSplashAd

// Set by the load callback: adSourceId holds the unit id, placementId the placement, requestId the
// request tag; priority how long the ad stays usable, expireTimeMillis the load's duration.
data class ThinkUpSplashAd(
    @JvmField var placementId: String? = null,
    @JvmField var adSourceId: String = "",
    @JvmField var splashAd: TUSplashAd? = null,
    @JvmField var shown: Boolean = false,
    @JvmField var loadTimeMillis: Long = 0L,
    @JvmField var requestId: String? = null,
    @JvmField var ecpm: Float = 0f,
    @JvmField var networkType: AdSourceType? = null,
    @JvmField var expireTimeMillis: Long = 0L,
    @JvmField var priority: Long = 0L,
) : AdHolder() {
    override fun getAdType(): AdType = AdType.SPLASH

    override fun getAdUnitId(): String = adSourceId

    override fun getPlacement(): String? = placementId

    override fun getResponse(): Any? = splashAd

    override fun getLoadTime(): Long = loadTimeMillis

    override fun getRequestId(): String? = requestId

    override fun setRequestId(id: String?) {
        requestId = id
    }

    override fun getPriceFloor(): Float = ecpm

    override fun getSourceType(): AdSourceType? = networkType

    override fun getExpiryMillis(): Long = priority

    override fun getTimeoutMillis(): Long = expireTimeMillis

    /**
     * The shown check comes first, so a holder that has been shown never touches splashAd. A
     * holder that has not been shown needs splashAd set, or the !! throws.
     */
    override fun isReady(): Boolean = !shown && splashAd!!.isAdReady()

    override fun load(request: RenderRequest, callback: (ActivityAdState) -> Unit) {
        val adContainer = request.container
        // Without a container, the callback is called directly and the MultiActionFunction wrapper
        // is skipped.
        if (adContainer == null) {
            callback(ActivityAdState.EMPTY_RESULT)
            return
        }
        val complete = MultiActionFunction(12, this, callback)
        // A tag on the request overrides any earlier requestId, while a null tag keeps it.
        request.tag?.let { tag ->
            requestId = tag
        }
        if (!isReady()) {
            byteArrayOf().decodeWithKey(AdKeyTable.key)
            byteArrayOf().decodeWithKey(AdKeyTable.key)
            complete.invoke(ActivityAdState.EMPTY_RESULT)
            return
        }
        splashAd!!.setAdListener(CacheRepository(8, complete, this))
        // shown is set before show, so any later isReady or load call on this holder reports not
        // ready.
        shown = true
        adContainer.visibility = View.VISIBLE
        splashAd!!.show(request.activity, adContainer)
    }

    override fun release() {
        // runCatching absorbs an exception from a null splashAd or from setAdListener, so
        // stateListener is still cleared.
        runCatching {
            splashAd!!.setAdListener(null)
        }
        stateListener = null
    }

    override fun toString(): String {
        val key = AdKeyTable.key
        return StringBuilder()
            .append(byteArrayOf().decodeWithKey(key)).append(placementId)
            .append(byteArrayOf().decodeWithKey(key)).append(adSourceId)
            .append(byteArrayOf().decodeWithKey(key)).append(splashAd)
            .append(byteArrayOf().decodeWithKey(key)).append(shown)
            .append(byteArrayOf().decodeWithKey(key)).append(loadTimeMillis)
            .append(byteArrayOf().decodeWithKey(key)).append(requestId)
            .append(byteArrayOf().decodeWithKey(key)).append(ecpm)
            .append(byteArrayOf().decodeWithKey(key)).append(networkType)
            .append(byteArrayOf().decodeWithKey(key)).append(expireTimeMillis)
            .append(byteArrayOf().decodeWithKey(key)).append(priority)
            .append(')')
            .toString()
    }
}
