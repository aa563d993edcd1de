package com.zaldavik.drama

/**
 * The remote config's custom part (AdConfig3.customConfig): which full-screen ad the splash shows
 * ([splashAdType]: 1 rewarded, 2 interstitial, else the caller's choice; AppInitializer.resolveMode).
 */
data class SplashAdConfig(
    private val splashAdType: Int? = null,
) {
    /** A copy of its own, as AdConfig3.copyDeep takes one. */
    fun sanitized(): SplashAdConfig = copy()

    /** The splash's ad kind: 1 rewarded, 2 interstitial. */
    fun getSplashAdType(): Int? = splashAdType
}
