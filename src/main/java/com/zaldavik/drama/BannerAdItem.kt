/*
 * Wraps an AdView that is built elsewhere as an AdHolder banner, and returns its constructor
 * values through the AdHolder getters. load() places the view into the container from the
 * RenderRequest, sizes the container to the banner height, and wires the ad and paid-event
 * listeners. Those listeners report through a wrapper around the caller's callback. isReady()
 * turns true only after load() passes its container and validity checks, and release() destroys
 * the view.
 */
package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdItem(
    @JvmField val adUnitId: String,
    @JvmField val label: String?,
    private val index: Int,
    @JvmField val adView: AdView,
    private val adSize: AdSize,
    @JvmField var loadTimeMillis: Long,
    @JvmField val deadlineMillis: Long,
) : AdHolder() {
    /**
     * Set to true only in load() after every early return has been passed, and it is never reset
     * in this class. isReady() returns it, and equals() compares it.
     */
    private var isLoading = false
    @JvmField var price: Float = 0f
    @JvmField val type: AdSourceType = AdSourceType.ADMOB
    @JvmField var title: String? = null
    /**
     * 3600000 ms is one hour, and getExpiryMillis() returns it.
     */
    @JvmField val cacheDurationMillis: Long = 3600000L

    override fun getAdUnitId(): String = adUnitId
    override fun getPlacement(): String? = label
    override fun getResponse(): Any = adView
    override fun getLoadTime(): Long = loadTimeMillis
    override fun getRequestId(): String? = title
    override fun getPriceFloor(): Float = price
    override fun getSourceType(): AdSourceType = type
    override fun getExpiryMillis(): Long = cacheDurationMillis
    override fun getTimeoutMillis(): Long = deadlineMillis

    override fun load(request: RenderRequest, callback: (ActivityAdState) -> Unit) {
        val container = request.container
        // A missing container fails at once through the raw callback, before title, the listeners
        // or the view are touched.
        if (container == null) { callback(ActivityAdState.FAILED); return }
        // All later outcomes, including the listener events, go through this wrapper instead of
        // the raw callback.
        val cb = ActionHandler2(6, this, callback)

        // A non-null tag replaces title, which getRequestId() also returns; a null tag keeps the
        // earlier value.
        request.tag?.let { title = it }

        // If isValid() fails, load() reports FAILED through cb and leaves the AdView without
        // listeners, so isReady() stays false.
        if (!isValid()) {
            StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)
            cb(ActivityAdState.FAILED)
            return
        }

        val listener = AdEventListener(this, cb)

        // Both listeners get the same cb, so ad events and paid events reach the caller on one
        // path.
        adView.adListener = listener
        adView.setOnPaidEventListener(
            CacheRepository(6, this, cb)
        )

        isLoading = true

        val labelView = InterstitialAdLoader3.createLabelView(
            container.context, AdStyle.ADMOB, R.drawable.applyonou,
        )

        // The height comes from adSize for this context; assigning layoutParams back makes the
        // container lay itself out again.
        container.layoutParams.apply {
            height = adSize.getHeightInPixels(container.context)
        }.let { container.layoutParams = it }

        container.visibility = View.VISIBLE

        // The view is re-parented only when it is not already a child here, so a repeat load() on
        // the same container leaves it in place. A View that still has a parent cannot be added,
        // which is why it is detached first.
        if (container.indexOfChild(adView) == -1) {
            if (container.childCount != 0) container.removeAllViews()
            (adView.parent as? ViewGroup)?.removeView(adView)
            runCatching { (adView.parent as ViewGroup?)?.removeView(adView) }
            container.addView(adView)
        }

        // The badge is added after the AdView, so it comes later in the child order.
        InterstitialAdLoader3.addBadgeToGroup(container, labelView)
    }

    override fun release() { adView.destroy() }
    override fun isReady(): Boolean = isLoading
    override fun getAdType(): AdType = AdType.BANNER
    override fun setRequestId(id: String?) { title = id }

    /**
     * Mutable fields are compared too, so an item may stop being equal to a copy after load() or
     * setRequestId(). Float.compareTo treats NaN as equal to NaN but 0.0f and -0.0f as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAdItem) return false
        return adUnitId == other.adUnitId && label == other.label && index == other.index &&
            adView == other.adView && adSize == other.adSize && isLoading == other.isLoading &&
            loadTimeMillis == other.loadTimeMillis && title == other.title &&
            price.compareTo(other.price) == 0 && type == other.type &&
            cacheDurationMillis == other.cacheDurationMillis && deadlineMillis == other.deadlineMillis
    }

    /**
     * Uses the same fields in the same order as equals(), combined with a factor of 31; keep the
     * two methods in step.
     */
    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + index
        result = result * 31 + adView.hashCode()
        result = result * 31 + adSize.hashCode()
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + loadTimeMillis.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + price.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + cacheDurationMillis.hashCode()
        result = result * 31 + deadlineMillis.hashCode()
        return result
    }

    /**
     * Appends each field after its decoded prefix, in constructor-then-body order, and closes with
     * ')'.
     */
    override fun toString(): String = StringBuilder()
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adUnitId)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(label)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(index)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adView)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adSize)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(isLoading)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(loadTimeMillis)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(title)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(price)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(type)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(cacheDurationMillis)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(deadlineMillis)
        .append(')')
        .toString()
}
