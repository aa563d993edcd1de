package com.zaldavik.drama

import com.thinkup.interstitial.api.TUInterstitial

class InterstitialAdWrapper : TrackedAdController() {

    private lateinit var requestId: String
    private lateinit var interstitial: TUInterstitial
    private var adUnitId: String? = null
    private var shown: Boolean = false
    private var timestamp: Long = 0L
    private var adPlacement: String? = null
    private var score: Float = 0f
    private lateinit var source: AdSourceType
    private var revenue: Long = 0L
    private var duration: Long = 0L

    override fun getType() = AdType.INTERSTITIAL

    override fun isReady(): Boolean {
        return !shown && interstitial.isAdReady
    }

    override fun load(zz: HostParams, function: (Any?) -> Unit) {
        val z = ShutdownGuard(15, this, function)
        zz.tag?.let { adPlacement = it }
        if (!isReady()) {
            Mode2.DEFAULT
            StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.keyBytes)
            z(AdResults.NOT_READY)
            return
        }
        interstitial.setAdListener(InterstitialAdAdapter(4, this, z))
        shown = true
        interstitial.show(zz.activity)
    }

    override fun destroy() {
        runCatching {
            interstitial.setAdListener(null)
        }
        callback = null
        return
    }

    override fun getAdUnitId(): String? {
        return adUnitId
    }

    override fun isShown(): Boolean {
        return shown
    }

    override fun getInterstitial(): Any {
        return interstitial
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun getAdPlacement(): String? {
        return adPlacement
    }

    override fun getScore(): Float {
        return score
    }

    override fun getSource(): AdSourceType? {
        return source
    }

    override fun getRequestId(): String? {
        return requestId
    }

    override fun getRevenue(): Long {
        return revenue
    }

    override fun getDuration(): Long {
        return duration
    }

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
        if (score.compareTo(other.score) != 0) return false
        if (source != other.source) return false
        if (revenue != other.revenue) return false
        if (duration != other.duration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + interstitial.hashCode()
        result = 31 * result + shown.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (adPlacement?.hashCode() ?: 0)
        result = 31 * result + score.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + revenue.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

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
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(revenue)
            .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(duration)
            .append(')')
            .toString()
    }
}
