package com.zaldavik.drama

import com.thinkup.core.api.TUSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ThinkUp (TopOn) network of the mediation, which also brings the Google units it mediates:
 * started with its app id and app key (hidden values), it loads through the app's ThinkUp loaders.
 */
class PairedSlotConfig(private val appId: String, private val appKey: String) : AdAdapter {

    override val config = AdSourceType.TOPON

    override fun initialize2(context: HostContext, callback: (Boolean) -> Unit) {
        TUSDK.init(context.applicationContext, appId, appKey)
        callback(TUSDK.isInited())
    }

    override suspend fun loadInterstitialAd(request: AdRequest2): Any? =
        InterstitialAdLoader3(0).loadInterstitialAd(AppContextHolder.getContext(), request.adUnitId, request.placement)

    // This network has no rewarded loader in the app: it answers with an error result
    override suspend fun loadRewardedAd(request: AdRequest2): Any? =
        ResourceKey(request.placementId, SspAdErrors(AdErrorCode.UNSUPPORTED, StringDecoder.decode(byteArrayOf(), AdStringKey.KEY)))

    // The app-open load: ThinkUp serves it as a splash ad
    override suspend fun createNativeAd(request: AdRequest2): Any? =
        SelectionService.getInstance().loadSplashAd(AppContextHolder.getContext(), request.adUnitId, request.placement)

    override suspend fun loadNativeAd(request: AdRequest2): Any? =
        AdViewManager.loadAd(AppContextHolder.getContext(), request.adUnitId, request.placement)

    override fun loadBannerAd(request: CacheConfig2, callback: ResultContinuationCallback) {
        val application = request.application
        CoroutineScope(Dispatchers.Main).launch {
            val width = request.priority
            callback.invoke(SelectionService.getInstance().loadBannerAd(application, request.channelId, width, request.description))
        }
    }

    override fun getSdkVersion(holder: AdHolder, extra: Any?): String = TUSDK.getSDKVersionName()
}
