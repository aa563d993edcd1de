package com.zaldavik.drama

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.suspendCoroutine

/**
 * The AdMob app-open load of the app's own slots (CoroutineGate.checkAndSend): the unit [adUnitId]
 * for [adPlacement], reported like the other AdMob loads; answers the loaded ad or the unit's error
 * (AppOpenAdLoadCallbackImpl).
 */
class LoadAppOpenAd(
    private val adUnitId: String,
    private val adPlacement: String?,
) {
    suspend fun load(): Any? = suspendCoroutine { continuation ->
        val startTime = System.currentTimeMillis()
        val event = AnalyticsEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY))
        event.put(ParamKeys.AD_UNIT_ID, adUnitId)
        event.put(ParamKeys.AD_TYPE, AdType.APP_OPEN.code)
        event.params.put(ParamKeys.AD_SOURCE, AdSourceType.ADMOB.code)
        AppRuntimeUtils.dispatchEvent(event)
        AppOpenAd.load(
            AppContextProvider.getConfig(),
            adUnitId,
            AdRequest.Builder().build(),
            AppOpenAdLoadCallbackImpl(startTime, adUnitId, adPlacement, continuation),
        )
    }
}
