/*
 * Wraps a loaded RewardedAd and shows it, reporting the outcome through one callback. load takes
 * the request tag as sessionId and reports NOT_READY when isValid() fails. Otherwise it attaches a
 * paid-event listener and a full-screen callback, sets shown, and calls show with a reward
 * listener. The getters expose fields assigned elsewhere, and release detaches the two SDK
 * listeners that load attached. equals, hashCode and toString all cover the same ten fields in the
 * same order.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdWrapper : AdHolder() {
    override fun load(params: RenderRequest, callback: (ActivityAdState) -> Unit) {
        // The NOT_READY report and all three SDK listeners receive this wrapper instead of the raw
        // callback, so every outcome passes through one MultiActionFunction.
        val wrapped = MultiActionFunction(19, this, callback)

        val req = params.tag
        // A null tag keeps whatever sessionId was already set, for example by setRequestId.
        if (req != null) {
            sessionId = req
        }

        if (!isValid()) {
            Mode2.DEFAULT
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)

            wrapped.invoke(ActivityAdState.NOT_READY)
            return
        }

        val paidListener = CacheRepository(6, this, wrapped)

        // Both listeners are attached before show() is called, so they are in place for the ad's
        // first events.
        rewardedAd.onPaidEventListener = paidListener

        rewardedAd.fullScreenContentCallback = FullScreenAdCallback(wrapped, this, 1)
        // isReady() returns this flag, so it becomes true before show() is called, and nothing in
        // this class sets it back to false.
        shown = true

        val onEarned = MultiCallback(9, this, wrapped)

        rewardedAd.show(params.activity, onEarned)
    }

    override fun getLoadTime(): Long = loadTime

    override fun getRequestId(): String? = sessionId

    override fun getAdType(): AdType {
        return AdType.REWARDED
    }

    override fun getAdUnitId(): String = placementId

    override fun setRequestId(requestId: String) {
        sessionId = requestId
    }

    /**
     * ecpm is compared with compareTo rather than ==, so a NaN ecpm equals itself, which keeps
     * equals consistent with ecpm.hashCode().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RewardedAdWrapper &&
                placementId == other.placementId &&
                adUnitId == other.adUnitId &&
                rewardedAd == other.rewardedAd &&
                shown == other.shown &&
                loadTime == other.loadTime &&
                sessionId == other.sessionId &&
                ecpm.compareTo(other.ecpm) == 0 &&
                adState == other.adState &&
                timestamp == other.timestamp &&
                expireTime == other.expireTime
    }

    /**
     * Folds the fields compared in equals in the same order with multiplier 31, counting null
     * values as 0, so equal wrappers hash equally.
     */
    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + (adUnitId?.hashCode() ?: 0)
        result = 31 * result + rewardedAd.hashCode()
        result = 31 * result + shown.hashCode()
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + ecpm.hashCode()
        result = 31 * result + adState.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + expireTime.hashCode()
        return result
    }

    /**
     * Each field is appended after its decoded label in the same order that equals uses, and the
     * text closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val a = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(a).append(placementId)
        val b = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(b).append(adUnitId)
        val c = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(c).append(rewardedAd)
        val d = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(d).append(shown)
        val e = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(e).append(loadTime)
        val f = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(f).append(sessionId)
        val g = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(g).append(ecpm)
        val h = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(h).append(adState)
        val i = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(i).append(timestamp)
        val j = StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
        builder.append(j).append(expireTime).append(')')
        return builder.toString()
    }

    override fun isReady(): Boolean = shown

    override fun getSourceType(): AdSourceType? = adState

    override fun getResponse(): Any = rewardedAd

    /**
     * runCatching swallows any exception thrown while clearing the SDK listeners, for example when
     * rewardedAd was never assigned. stateListener is therefore cleared in every case.
     */
    override fun release() {
        runCatching {
            rewardedAd.fullScreenContentCallback = null
            rewardedAd.onPaidEventListener = null
        }
        stateListener = null
    }

    override fun getPlacement(): String? = adUnitId

    override fun getExpiryMillis(): Long = timestamp

    override fun getPriceFloor(): Float = ecpm

    override fun getTimeoutMillis(): Long = expireTime

    // placementId holds the unit id, adUnitId the placement, sessionId the request tag; timestamp how
    // long the ad stays usable, expireTime the load's duration.
    @JvmField var ecpm = 0f
    @JvmField var adState: AdSourceType? = null
    @JvmField var adUnitId: String? = null
    /**
     * This must be assigned before load, equals, hashCode, toString or getResponse runs, because
     * reading an unset lateinit property throws.
     */
    lateinit var rewardedAd: RewardedAd
    @JvmField var loadTime: Long = 0L
    @JvmField var shown: Boolean = false
    @JvmField var placementId: String = ""
    @JvmField var expireTime: Long = 0L
    @JvmField var timestamp: Long = 0L
    @JvmField var sessionId: String? = null

    /** Told when the user earned the reward (ExecutionContext as the ad's OnUserEarnedRewardListener). */
    @JvmField
    var rewardListener: RewardListener? = null
}
