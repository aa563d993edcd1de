/*
 * Wraps one loaded Facebook native ad with its unit ID, show scene, value and load time, and maps
 * these onto the CacheEntry2 properties so a cache can key, rank and age it. The scene is the key,
 * the unit ID the name, adValue the ratio and loadTime the timestamp. Being shown counts as
 * expired, and isReady adds the one-hour age limit on top of that.
 */
package com.zaldavik.drama

import com.facebook.ads.NativeAd

class AdNativeEntity(
    val unitId: String,
    val ad: NativeAd,
    var hadShowed: Boolean,
    var loadTime:Long,
    var showScene: String?,
    val adValue: Float,
    val mediationPlatform: AdNetworkType
) : CacheEntry2() {
    /**
     * Null while showScene is null, so an entry not yet bound to a scene has no key.
     */
    override val key: String?
        get() = showScene

    override val name: String?
        get() = unitId

    /**
     * Looks only at hadShowed; an ad loaded more than maxAge ago is still not expired here, and
     * only isReady checks its age.
     */
    override val isExpired: Boolean
        get() = hadShowed

    override val data: Any
        get() = ad

    override val ratio: Float
        get() = adValue

    override val timestamp: Long
        get() = loadTime

    /**
     * 3600 * 1000 = 3,600,000 ms, which is one hour; the Int product fits before it is widened to
     * Long.
     */
    override val maxAge: Long
        get() = (3600 * 1000).toLong()

    /** Who hears the ad's events while it is shown. */
    var adListener: ((AdErrorCode) -> Unit)? = null

    /** Whether the ad may still be shown: not shown yet and loaded within [maxAge]. */
    fun isReady(): Boolean = !hadShowed && System.currentTimeMillis() - loadTime < maxAge

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdNativeEntity) return false
        // Float.compare makes NaN equal to NaN and treats 0.0f and -0.0f as different, which
        // matches Float.hashCode below.
        return unitId == other.unitId &&
                ad == other.ad &&
                hadShowed == other.hadShowed &&
                loadTime == other.loadTime &&
                showScene == other.showScene &&
                java.lang.Float.compare(adValue, other.adValue) == 0 &&
                mediationPlatform == other.mediationPlatform
    }

    override fun hashCode(): Int {
        var result = unitId.hashCode()
        result = result * 31 + ad.hashCode()
        result = result * 31 + hadShowed.hashCode()
        result = result * 31 + loadTime.hashCode()
        result = result * 31 + (showScene?.hashCode() ?: 0)
        result = result * 31 + adValue.hashCode()
        result = result * 31 + mediationPlatform.hashCode()
        // maxAge is the same constant for every instance, so this step adds the same amount to
        // every hash and never makes two equal entries hash differently.
        result = result * 31 + maxAge.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdNativeEntity(unitId=$unitId" +
                "${ad}, " +
                "hadShowed=$hadShowed, " +
                "loadTime=$loadTime, " +
                "showScene=$showScene, " +
                "adValue=$adValue, " +
                "adMediationPlatform=$mediationPlatform, " +
                "adAvailableTime=$maxAge" +
                ")"
    }
}
