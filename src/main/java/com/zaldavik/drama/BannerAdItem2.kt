/*
 * Wraps a loaded banner view as an ad holder, exposing its stored fields through the AdHolder
 * getters and drawing it into a request's container. The load callback must fill bannerView before
 * load runs. load then moves the view from any earlier parent into the cleared container, adds a
 * sponsored badge and marks the item shown; if the view fails its checks, it reports FAILED
 * through the handler instead. release destroys the view, and equality and hashing cover all ten
 * stored fields.
 */
package com.zaldavik.drama

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.thinkup.banner.api.TUBannerView

// Set by the load callback: adId holds the unit id, adUnitId the placement, title the request tag;
// createdTime how long the ad stays usable, expireTime the load's duration.
class BannerAdItem2 : AdHolder() {
    @JvmField var bannerView: TUBannerView? = null
    @JvmField var source: AdSourceType? = null
    @JvmField var adId: String = ""
    @JvmField var adUnitId: String? = null
    @JvmField var shown: Boolean = false
    @JvmField var createdTime: Long = 0L
    @JvmField var loadTime: Long = 0L
    @JvmField var expireTime: Long = 0L
    @JvmField var title: String? = null
    @JvmField var ratio: Float = 0f

    override fun getAdType(): AdType = AdType.BANNER
    override fun getAdUnitId(): String = adId
    override fun getPlacement(): String? = adUnitId
    override fun getResponse(): Any? = bannerView
    override fun getLoadTime(): Long = loadTime
    override fun getRequestId(): String? = title
    override fun getPriceFloor(): Float = ratio
    override fun getSourceType(): AdSourceType? = source
    override fun getExpiryMillis(): Long = createdTime
    override fun getTimeoutMillis(): Long = expireTime
    /**
     * Readiness mirrors shown, which only the attach branch of load sets to true, so it turns true
     * once the view has been displayed.
     */
    override fun isReady(): Boolean = shown
    override fun setRequestId(id: String?) {
        title = id
    }

    /**
     * A missing container fails at once through the raw callback and skips ActionHandler2; later
     * failures and listener events go through resultHandler.
     */
    override fun load(request: RenderRequest, function: (ActivityAdState) -> Unit) {
        val container = request.container ?: run {
            function.invoke(ActivityAdState.FAILED)
            return
        }
        val resultHandler = ActionHandler2(7, this, function)

        // A null tag keeps whatever request id was stored before.
        request.tag?.let { title = it }

        // The && short-circuits, so bannerView is dereferenced only after isValid() passes; a null
        // checkAdStatus() result takes the FAILED branch.
        if (isValid() && bannerView!!.checkAdStatus() != null) {

            val ad = bannerView!!
            ad.setBannerAdListener(BannerAdHandler(4, this, resultHandler))
            container.setBackgroundColor(Color.WHITE)
            ad.visibility = View.VISIBLE
            // A view may have only one parent, so it is detached first; otherwise addView would
            // throw IllegalStateException.
            if (ad.parent != null) {
                (ad.parent as ViewGroup).removeView(ad)
            }
            container.removeAllViews()
            runCatching {
                (ad.parent as ViewGroup?)?.removeView(ad)
            }
            container.addView(ad)
            val dp12 = AdStyle.DEFAULT
            val sponsoredBadge = InterstitialAdLoader3.createLabelView(request.activity, dp12, R.drawable.strehif)
            container.visibility = View.VISIBLE
            // shown turns true only on this path, before the badge is added on top of the banner.
            shown = true
            InterstitialAdLoader3.addBadgeToGroup(container, sponsoredBadge)
        } else {
            resultHandler.invoke(ActivityAdState.FAILED)
        }
    }

    override fun release() {
        // The !! throws if no banner view was ever stored.
        bannerView!!.destroy()
    }

    /**
     * ratio is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, matching what
     * Float.hashCode gives in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAdItem2) return false
        return adId == other.adId &&
                adUnitId == other.adUnitId &&
                bannerView == other.bannerView &&
                shown == other.shown &&
                loadTime == other.loadTime &&
                title == other.title &&
                ratio.compareTo(other.ratio) == 0 &&
                source == other.source &&
                createdTime == other.createdTime &&
                expireTime == other.expireTime
    }

    /**
     * Folds the same ten fields as equals with the multiplier 31; a null bannerView or source
     * hashes to 0 through the nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + bannerView.hashCode()
        result = 31 * result + shown.hashCode()
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + ratio.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + expireTime.hashCode()
        return result
    }

    /**
     * Each field follows a separator produced by rV.zZ22Z, and the text closes with ')'.
     */
    override fun toString(): String {
        return StringBuilder()
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(adId)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(adUnitId)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(bannerView)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(shown)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(loadTime)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(title)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(ratio)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(source)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(createdTime)
                .append(rV.zZ22Z(byteArrayOf(), Mp0.z2zz)).append(expireTime)
                .append(')')
                .toString()
    }
}
