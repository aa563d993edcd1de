package com.zaldavik.drama

import android.app.Application

class BannerLoadLambda(
    val adUnitId: String,
    val callback: VideoInfo,
    val timeoutMs: Float,
    val application: Application,
    val scale: Int,
    val handler: MultiBranchFunction
) : suspend () -> Unit {

    override suspend fun invoke(): Unit {
        val callbackData = AdEventTracker.buildAdConfigParams(
            adUnitId,
            callback,
            AdType.BANNER,
            timeoutMs
        )
        LazyHolder.instance
        StringUtils.runMapCoroutine(callbackData, null)
        AdPreloader.loadBannerAd(
            application,
            callback,
            scale,
            TransactionLambda(callback, adUnitId, 7, handler)
        )
    }
}
