/*
 * Wraps one ThinkUp TUInterstitial as an AdHolder, keeping its load metadata and showing it at
 * most once. Despite its name, load performs the show. It records the request tag, reports
 * NOT_READY through a MultiActionFunction when the ad can't be shown, and otherwise installs an
 * InterstitialAdAdapter listener before calling show. release detaches that listener and clears
 * the inherited stateListener. equals, hashCode and toString cover all ten fields.
 */
package com.zaldavik.drama

import com.thinkup.interstitial.api.TUInterstitial

class InterstitialAdWrapper : AdHolder() {

    // Set by the load callback: requestId holds the unit id, adUnitId the placement, adPlacement the request tag.
    @JvmField var requestId: String = ""
    @JvmField var interstitial: TUInterstitial? = null
    @JvmField var adUnitId: String? = null
    @JvmField var shown: Boolean = false
    @JvmField var timestamp: Long = 0L
    @JvmField var adPlacement: String? = null
    @JvmField var score: Float = 0f
    @JvmField var source: AdSourceType? = null
    @JvmField var expireTime: Long = 0L
    @JvmField var duration: Long = 0L

    override fun getAdType() = AdType.INTERSTITIAL

    /**
     * Ready only while the ad has not been shown and the SDK reports it loaded. interstitial must
     * be set first, or the !! throws NullPointerException.
     */
    override fun isReady(): Boolean {
        return !shown && interstitial!!.isAdReady
    }

    override fun load(zz: RenderRequest, function: (ActivityAdState) -> Unit) {
        // Both the not-ready path and the SDK listener report through this wrapper rather than
        // through the raw callback.
        val z = MultiActionFunction(15, this, function)
        // A non-null tag overwrites adPlacement before the readiness check, so it is kept even
        // when the show is refused.
        zz.tag?.let { adPlacement = it }
        if (!isReady()) {
            Mode2.DEFAULT
            StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.keyBytes)
            z(ActivityAdState.NOT_READY)
            return
        }
        // The listener is attached before show, so callbacks raised during show reach z.
        interstitial!!.setAdListener(InterstitialAdAdapter(4, this, z))
        // shown is set before show, so isReady turns false at once and any later load reports
        // NOT_READY instead of showing again.
        shown = true
        interstitial!!.show(zz.activity)
    }

    override fun release() {
        // runCatching swallows any throw from detaching, including the !! when interstitial is
        // null, so stateListener is still cleared.
        runCatching {
            interstitial!!.setAdListener(null)
        }
        stateListener = null
        return
    }

    override fun getAdUnitId(): String? {
        return requestId
    }

    fun isShown(): Boolean {
        return shown
    }

    override fun getResponse(): Any? {
        return interstitial
    }

    override fun getLoadTime(): Long {
        return timestamp
    }

    override fun getPlacement(): String? {
        return adUnitId
    }

    override fun getPriceFloor(): Float {
        return score
    }

    override fun getSourceType(): AdSourceType? {
        return source
    }

    override fun getRequestId(): String? {
        return adPlacement
    }

    override fun getTimeoutMillis(): Long {
        return duration
    }

    override fun getExpiryMillis(): Long {
        return expireTime
    }

    /**
     * Writes adPlacement, the same field that getRequestId reads and that load overwrites from a
     * request tag.
     */
    override fun setRequestId(t: String) {
        adPlacement = t
        return
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialAdWrapper) return false
        if (requestId != other.requestId) return false
        if (adUnitId != other.adUnitId) return false
        if (interstitial != other.interstitial) return false
        if (shown != other.shown) return false
        if (timestamp != other.timestamp) return false
        if (adPlacement != other.adPlacement) return false
        // compareTo treats NaN as equal to NaN and 0f as different from -0f, which agrees with
        // Float.hashCode.
        if (score.compareTo(other.score) != 0) return false
        if (source != other.source) return false
        if (expireTime != other.expireTime) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        // hashCode on a nullable value returns 0 for null, so a wrapper without an interstitial or
        // source still hashes.
        result = 31 * result + interstitial.hashCode()
        result = 31 * result + shown.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (adPlacement?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    /**
     * Appends each field in equals order, each after a prefix decoded with AdKeyTable.keyBytes,
     * and then a closing parenthesis.
     */
    override fun toString(): String {
        val key = AdKeyTable.keyBytes
        return StringBuilder()
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(requestId)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(adUnitId)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(interstitial)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(shown)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(timestamp)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(adPlacement)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(score)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(source)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(expireTime)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(duration)
            .append(')')
            .toString()
    }
}
