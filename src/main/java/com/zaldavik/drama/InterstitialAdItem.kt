/*
 * Wraps one loaded Google Mobile Ads interstitial together with its bookkeeping (unit id, price,
 * timestamps, source, placement, request id), so the AdHolder contract can query and show it. load
 * first checks isValid, then connects a paid-event listener and a full-screen callback, marks the
 * item shown and shows the ad on the request's activity. Both listeners report through one
 * MultiActionFunction built around the caller's function. release detaches both listeners and
 * clears stateListener. equals, hashCode and toString cover all ten stored fields.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdItem : AdHolder() {
    @JvmField var ad: InterstitialAd? = null
    @JvmField var unitId: String? = null
    /**
     * Price value that getPriceFloor hands out unchanged.
     */
    @JvmField var ecpm = 0f
    @JvmField var loadTime: Long = 0
    @JvmField var expireTime: Long = 0
    @JvmField var adSource: AdSourceType? = null
    @JvmField var createTime: Long = 0
    /**
     * Set to true by load just before show is called; isReady reports this flag.
     */
    @JvmField var shown = false
    @JvmField var placement: String? = null
    /**
     * Request id, written by setRequestId and by load when the request carries a tag.
     */
    @JvmField var token: String? = null

    override fun getResponse(): Any? {
        return ad
    }

    override fun getAdUnitId(): String? {
        return unitId
    }

    override fun getPriceFloor(): Float {
        return ecpm
    }

    override fun getLoadTime(): Long {
        return loadTime
    }

    override fun getExpiryMillis(): Long {
        return createTime
    }

    override fun getSourceType(): AdSourceType? {
        return adSource
    }

    override fun setRequestId(requestId: String) {
        token = requestId
    }

    override fun getAdType(): AdType {
        return AdType.INTERSTITIAL
    }

    override fun isReady(): Boolean {
        return shown
    }

    override fun getPlacement(): String? {
        return placement
    }

    override fun getRequestId(): String? {
        return token
    }

    override fun getTimeoutMillis(): Long {
        return expireTime
    }


    override fun load(request: RenderRequest, function: (ActivityAdState) -> Unit) {
        // One wrapper shared by the paid listener and the full-screen callback, so every outcome
        // of the show reaches the caller's function through the same object.
        val callback = MultiActionFunction(14, this, function)

        val tag = request.tag
        // A null tag keeps any request id already stored through setRequestId.
        if (tag != null) {
            token = tag
        }

        // When isValid fails, the caller gets NOT_READY and the ad is neither shown nor marked
        // shown.
        if (!isValid()) {
            StringCipher.decode(byteArrayOf(), ByteKeys2.value)
            callback.invoke(ActivityAdState.NOT_READY)
            return
        }

        // 展示广告
        val paidListener = StateHolder(3, this, callback)
        // The assertion throws if ad is null at this point.
        val interstitial = ad!!
        interstitial.setOnPaidEventListener(paidListener)
        interstitial.setFullScreenContentCallback(FullScreenAdCallback(callback, this, 0))
        // shown is set before show, so it is already true when the full-screen callbacks fire.
        shown = true
        interstitial.show(request.activity)
    }

    override fun release() {
        val interstitial = ad
        // runCatching absorbs the exception thrown when ad is null, so an item that never loaded
        // can still be released and its stateListener is still cleared.
        runCatching {
            interstitial!!.setFullScreenContentCallback(null)
            interstitial.setOnPaidEventListener(null)
        }
        stateListener = null
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // ecpm is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0; adSource
        // is compared by identity.
        if (obj !is InterstitialAdItem) return false
        val w = obj

        return unitId == w.unitId && placement == w.placement &&
                ad == w.ad &&
                shown == w.shown && loadTime == w.loadTime &&
                token == w.token && ecpm.compareTo(w.ecpm) == 0 &&
                adSource === w.adSource && createTime == w.createTime &&
                expireTime == w.expireTime
    }

    override fun hashCode(): Int {
        // hashCode requires unitId, ad and adSource to be non-null, while a null placement or
        // token counts as 0; each field is folded in with a multiplier of 31.
        var result = unitId!!.hashCode() * 31
        result = (result + (placement?.hashCode() ?: 0)) * 31
        result = (ad!!.hashCode() + result) * 31
        result = HashUtil2.hashCombineLong(HashUtil.combine(shown, result, 31), 31, loadTime)
        result = (result + (token?.hashCode() ?: 0)) * 31
        result = HashUtil.hashCombineFloat(ecpm, result, 31)
        result = HashUtil2.hashCombineLong((adSource!!.hashCode() + result) * 31, 31, createTime)
        return expireTime.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        return HashUtil.appendAndClose(
            builder.append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(unitId)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(placement)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(ad)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(shown)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(loadTime)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(token)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(ecpm)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(adSource)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)).append(createTime)
                .append(StringCipher.decode(byteArrayOf(), ByteKeys2.value)),
            expireTime,
            ')'
        )
    }

}
