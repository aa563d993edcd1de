package com.zaldavik.drama

/**
 * One ad network behind the app's mediation layer: started once with the host context, then asked
 * for each ad format. The suspend loads answer with the network's result object (an ad or an error).
 */
interface AdAdapter {
    /** The source this adapter serves; the app's registry keys the adapters by it. */
    val config: AdSourceType

    fun initialize2(context: HostContext, callback: (Boolean) -> Unit)

    suspend fun loadInterstitialAd(request: AdRequest2): Any?

    suspend fun loadRewardedAd(request: AdRequest2): Any?

    /** The app-open load (PageCache's app-open pool); a network without app-open ads answers an error. */
    suspend fun createNativeAd(request: AdRequest2): Any?

    suspend fun loadNativeAd(request: AdRequest2): Any?

    fun loadBannerAd(request: CacheConfig2, callback: ResultContinuationCallback)

    /** The code the ad reports name [holder]'s ad type by (SelectionService.resolveAdType), or null. */
    fun getSdkVersion(holder: AdHolder, extra: Any?): String?
}
