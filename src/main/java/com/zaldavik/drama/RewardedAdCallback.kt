package com.zaldavik.drama

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation

/**
 * Ends a rewarded load of RewardedAdLoader: the loaded ad as a [RewardedAdWrapper] (usable for an
 * hour) or the unit's error, reported like the other AdMob loads.
 */
class RewardedAdCallback(
    private val loadStartTime: Long,
    private val adUnitId: String,
    private val adTag: String?,
    private val continuation: Continuation<Any?>,
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        val loadTime = System.currentTimeMillis()
        val item = RewardedAdWrapper()
        item.placementId = adUnitId
        item.adUnitId = adTag
        item.rewardedAd = ad
        item.shown = false
        item.loadTime = loadTime
        item.sessionId = null
        item.ecpm = extractResponseInfo(ad.responseInfo).size
        item.adState = AdSourceType.ADMOB
        item.timestamp = 3600000L
        item.expireTime = (loadTime - loadStartTime) / 1000
        attachAdResponseInfo(item)
        SelectionService.reportAdLoaded(item, null)
        continuation.resumeWith(Result.success(ValueHolder2(item)))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val errorInfo = SspAdErrors(error.code, error.message)
        val placement = adTag ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
        SelectionService.reportStatus(adUnitId, placement, AdType.REWARDED.code, AdSourceType.ADMOB.code, errorInfo)
        continuation.resumeWith(Result.success(ResourceKey(adUnitId, errorInfo)))
    }
}
