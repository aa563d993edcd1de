/*
 * Loads one anchored adaptive AdMob banner, reports a load event and passes the outcome to
 * translate. On success that is a ValueHolder2 wrapping a BannerAdItem; on failure it is a
 * ResourceKey carrying the error. load() builds the AdView and the request, attaches the listener
 * and then starts loading. The listener callbacks arrive later, after this suspend call returns.
 */
package com.zaldavik.drama

import android.app.Application
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.UUID

/**
 * 横幅广告加载请求：计算自适应尺寸，创建 AdView 并设置广告单元 ID，
 * 上报加载事件，广告加载结束（成功或失败）时把结果交给回调。
 */
class BannerAdLoader( private val translate: (BaseKey) -> Any?,  private val application: Application,  private val coordinator: String,  private val enqueueDetail: Int,  private val detail: String?,  private val cacheIntent: Int) {

    suspend fun load() {
        // Suspends at the shared gate before any ad work starts.
        CoroutineGate.instance.waitForReady()
        // enqueueDetail is passed as the banner width to the adaptive size calculation.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(application, enqueueDetail)
        val adView = AdView(application)
        adView.adUnitId = coordinator
        adView.setAdSize(adSize)
        val adRequestBuilder = AdRequest.Builder()
        val scene = cacheIntent
        // Scenes 1 and 2 each attach an AdMob adapter extras bundle with a fixed entry and a fresh
        // random UUID per request. Other scene values send no extras.
        if (scene == 1) {
            val extrasBundle = Bundle().apply {
                putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), StringDecoder.xorDecode(
                    byteArrayOf(), ByteKeys2.key))
                putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), UUID.randomUUID().toString())
            }
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
        }
        if (scene == 2) {
            val extrasBundle = Bundle().apply {
                putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), StringDecoder.xorDecode(
                    byteArrayOf(), ByteKeys2.key))
                putString(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), UUID.randomUUID().toString())
            }
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extrasBundle)
        }

         // Captured before the event is dispatched and used later for the load duration.
         val loadStartTime = System.currentTimeMillis()
        if (detail == null) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
        }
        val evt = AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), AppsFlyerKeys.key))
        evt.put(ParamKeys.adUnitId, coordinator)
        evt.put(ParamKeys.adType, AdType.BANNER.code)
        evt.params.put(ParamKeys.adSource, AdSourceType.ADMOB.code)
        AppRuntimeUtils.dispatchEvent(evt)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                val loadEndTime = System.currentTimeMillis()
                // Integer division truncates, so a 2,900 ms load gives 2 seconds.
                val loadDurationSeconds = (loadEndTime - loadStartTime) / 1000

                var bannerItem: TrackedAdController = BannerAdItem(coordinator, detail, enqueueDetail, adView, adSize, loadEndTime, loadDurationSeconds)
                adView.responseInfo?.let { ri ->
                    val currentItem = { bannerItem }
                    CoroutineUtils.launchInScope { AdResponseTracker.track(currentItem, ri) }
                    // Response info is attached only when the AdView supplies it.
                    attachAdResponseInfo(bannerItem)
                }

                SelectionService.reportAdLoaded(bannerItem, null)
                translate.invoke(ValueHolder2(bannerItem))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                val errorInfo = SspAdErrors(error.code, error.message)
                // A null detail falls back to a fixed string for the status report.
                SelectionService.reportStatus(coordinator, detail ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), AdType.BANNER.code, AdSourceType.ADMOB.code, errorInfo)
                translate.invoke(ResourceKey(coordinator, errorInfo))
            }
        }
        adView.loadAd(adRequestBuilder.build())
    }
}
