package com.zaldavik.drama

/**
 * What an ad network adapter is asked to load: the network's unit ([adUnitId], which Audience
 * Network calls the placement id), the app's [placement] it is for, the price floor [ratio] and
 * how many ads to try ([retryCount]).
 */
data class AdRequest2(
    @JvmField val adUnitId: String,
    @JvmField val placement: String,
    @JvmField val ratio: Float = 0f,
    @JvmField val retryCount: Int = 1,
) {
    val placementId: String
        get() = adUnitId

    /** The unit id, as the ad pools name it. */
    val adId: String
        get() = adUnitId
}
