/*
 * Wraps a loaded Google native ad as an AdHolder: metadata fields back the getters, and load
 * renders the ad into a request's container. Rendering inflates a layout and binds each asset to
 * its view, hiding views whose asset is missing. It then calls setNativeAd and attaches the view.
 * nativeAd, adUnitId and format are lateinit, so the getters that read them, equals, hashCode,
 * toString and release throw until they are assigned.
 */
package com.zaldavik.drama

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdItem : AdHolder() {
    internal lateinit var nativeAd: NativeAd

    internal lateinit var adUnitId: String

    /**
     * Holds the latest callback built in load. It is replaced on every call, including calls that
     * end with EMPTY, and it is not part of equals or hashCode.
     */
    @JvmField
    var renderCallback: MultiActionFunction? = null

    /**
     * Set to true in load once the validity check passes and before inflation, so isReady reports
     * true even if rendering throws afterwards.
     */
    @JvmField
    var isRendered = false

    @JvmField
    var loadTime: Long = 0

    @JvmField
    var title: String? = null

    @JvmField
    var expiresAt: Long = 0

    @JvmField
    var score: Float = 0f

    @JvmField
    var subtitle: String? = null

    internal lateinit var format: AdSourceType

    @JvmField
    var timestamp: Long = 0

    // Set by the load callback: subtitle holds the placement, title the request tag, timestamp the load
    // time; loadTime how long the ad stays usable, expiresAt the load's duration.
    override fun getRequestId(): String? = title

    override fun getLoadTime(): Long = timestamp

    override fun getAdType(): AdType = AdType.NATIVE

    override fun getPlacement(): String? = subtitle

    override fun getResponse(): Any = nativeAd

    override fun isReady(): Boolean = isRendered

    override fun getAdUnitId(): String = adUnitId

    override fun getSourceType(): AdSourceType = format

    override fun getExpiryMillis(): Long = loadTime

    override fun getTimeoutMillis(): Long = expiresAt

    override fun getPriceFloor(): Float = score

    /**
     * Reports EMPTY through function when the request has no container. Otherwise function is
     * wrapped in a MultiActionFunction, which is kept in renderCallback and also handed to the
     * ad's paid-event listener.
     */
    override fun load(request: RenderRequest, function: (ActivityAdState) -> Unit) {
        val container = request.container ?: return function(ActivityAdState.EMPTY)
        val callback = MultiActionFunction(28, this, function)
        // A request type of 0 selects R.layout.ovegan; any other value is used directly as the
        // layout resource id.
        val layoutId = request.type.takeIf { it != 0 } ?: R.layout.ovegan
        renderCallback = callback
        // A null tag keeps the existing title, for example one set earlier through setRequestId.
        request.tag?.let { title = it }

        val expired = isValid()

        // When isValid() returns false, the wrapped callback gets EMPTY and nothing is inflated or
        // bound.
        if (!expired) {
            callback(ActivityAdState.EMPTY)
            return
        }

        val ad = nativeAd
        ad.setOnPaidEventListener(MultiCallback(14, this, callback))
        isRendered = true
        // Inflated without a parent; the view joins the container only after all binding is done.
        val view = LayoutInflater.from(request.activity).inflate(layoutId, null)

        // The layout must either have a NativeAdView as its root or contain one with id
        // native_ad_root.
        val adView = view as? NativeAdView ?: view
            .findViewById<NativeAdView>(R.id.native_ad_root)

        val adBottom = adView.findViewById<View>(R.id.native_ad_bottom)

        // Each asset view is registered on the NativeAdView before setNativeAd, which the SDK uses
        // to link clicks and impressions to them. An id missing from the layout leaves that asset
        // view null, and it is skipped below.
        adView.iconView = adView.findViewById(R.id.native_ad_icon)
        adView.headlineView = adView.findViewById(R.id.native_ad_title)
        adView.advertiserView = adView.findViewById(R.id.native_ad_advertiser)
        adView.starRatingView = adView.findViewById(R.id.native_ad_stars)
        adView.bodyView = adView.findViewById(R.id.native_ad_body)
        adView.priceView = adView.findViewById(R.id.native_ad_price)
        adView.storeView = adView.findViewById(R.id.native_ad_store)
        adView.callToActionView = adView.findViewById(R.id.native_ad_cta)
        adView.mediaView = adView.findViewById(R.id.native_ad_media)

        val iconView = adView.iconView
        val icon = ad.icon

        // The casts below require the icon to be an ImageView, the rating a RatingBar and the text
        // assets TextViews. An icon that is present but has a null drawable is still shown, just
        // without an image.
        iconView?.let {
            if (icon != null) {
                it.visibility = View.VISIBLE
                icon.drawable?.let { d ->
                    (it as ImageView).setImageDrawable(d)
                }
            } else {
                it.visibility = View.GONE
            }
        }

        val titleView = adView.headlineView
        val nativeAdTitle = ad.headline

        titleView?.let {
            if (nativeAdTitle != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = nativeAdTitle
            } else {
                it.visibility = View.GONE
            }
        }

        val advertiserView = adView.advertiserView
        val advertiser = ad.advertiser
        advertiserView?.let {
            if (advertiser != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = advertiser
            } else {
                it.visibility = View.GONE
            }
        }

        val starRatingView = adView.starRatingView
        val starRating = ad.starRating
        starRatingView?.let {
            if (starRating != null) {
                it.visibility = View.VISIBLE
                (it as RatingBar).rating = starRating.toFloat()
            } else {
                it.visibility = View.GONE
            }
        }

        val bodyView = adView.bodyView
        val adBody = ad.body
        bodyView?.let {
            if (adBody != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = adBody
            } else {
                it.visibility = View.GONE
            }
        }

        val priceView = adView.priceView
        val priceText = ad.price
        priceView?.let {
            if (priceText != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = priceText
            } else {
                it.visibility = View.GONE
            }
        }

        val storeView = adView.storeView
        val storeText = ad.store
        storeView?.let {
            if (storeText != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = storeText
            } else {
                it.visibility = View.GONE
            }
        }

        val callToActionView = adView.callToActionView
        val callToAction = ad.callToAction

        callToActionView?.let {
            if (callToAction != null) {
                it.visibility = View.VISIBLE
                (it as TextView).text = callToAction
            } else {
                it.visibility = View.GONE
            }
        }

        // TextUtils.isEmpty is true for null as well as for empty text, so the bottom row hides
        // only when price, store and call to action are all absent. With price null, store null
        // and call to action Install, it stays visible.
        if (TextUtils.isEmpty(ad.price) &&
            TextUtils.isEmpty(ad.store) &&
            TextUtils.isEmpty(ad.callToAction)
        ) {
            adBottom?.visibility = View.GONE
        } else {
            adBottom?.visibility = View.VISIBLE
        }

        val mediaView = adView.mediaView
        val mediaContent = ad.mediaContent

        mediaView?.let {
            if (mediaContent != null) {
                it.visibility = View.VISIBLE
                it.mediaContent = mediaContent
            } else {
                it.visibility = View.GONE
            }
        }

        // Binding finishes before the view is added, so the container receives a fully populated
        // ad view. A second load call adds another view without removing the first.
        adView.setNativeAd(ad)
        container.addView(view)

    }

    /**
     * Destroys the ad; throws UninitializedPropertyAccessException if nativeAd was never assigned.
     */
    override fun release() {
        nativeAd.destroy()
    }

    /**
     * Builds a description from every metadata field and the ad, closing with ')'; renderCallback
     * is left out.
     */
    override fun toString(): String {
        val key = AdStringKey.key
        return StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), key)).append(adUnitId)
            .append(StringCodec.decode(byteArrayOf(), key)).append(subtitle)
            .append(StringCodec.decode(byteArrayOf(), key)).append(nativeAd)
            .append(StringCodec.decode(byteArrayOf(), key)).append(isRendered)
            .append(StringCodec.decode(byteArrayOf(), key)).append(timestamp)
            .append(StringCodec.decode(byteArrayOf(), key)).append(title)
            .append(StringCodec.decode(byteArrayOf(), key)).append(score)
            .append(StringCodec.decode(byteArrayOf(), key)).append(format)
            .append(StringCodec.decode(byteArrayOf(), key)).append(loadTime)
            .append(StringCodec.decode(byteArrayOf(), key)).append(expiresAt)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdItem) return false

        // Compares the same ten fields that hashCode combines. score uses compareTo, so two NaN
        // scores are equal while 0.0 and -0.0 differ, which matches Float.hashCode.
        return adUnitId == other.adUnitId &&
                subtitle == other.subtitle &&
                nativeAd == other.nativeAd &&
                isRendered == other.isRendered &&
                timestamp == other.timestamp &&
                title == other.title &&
                score.compareTo(other.score) == 0 &&
                format == other.format &&
                loadTime == other.loadTime &&
                expiresAt == other.expiresAt
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + nativeAd.hashCode()
        result = 31 * result + isRendered.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + expiresAt.hashCode()
        return result
    }

    /**
     * Writes the same field that getRequestId returns; load overwrites it whenever the request
     * carries a tag.
     */
    override fun setRequestId(requestId: String) {
        title = requestId
    }
}
