/*
 * Loads an interstitial ad for a video. It builds config parameters for the interstitial format,
 * runs them through StringUtils.runMapCoroutine, and then loads the ad.
 */
package com.zaldavik.drama

suspend fun fetchConfigCoroutine(
    positionId: String,
    videoInfo: VideoInfo,
    ratio: Float,
    callback: ResultListener
) {
    val formatType = AdType.INTERSTITIAL
    val configParams = AdEventTracker.buildAdConfigParams(positionId, videoInfo, formatType, ratio)

    val loader = LazyHolder.instance
    StringUtils.runMapCoroutine(configParams, null)
    val adResult = AdPreloader.loadInterstitialAd(videoInfo)

    // The result is reported with the video's token and ratio before the callback receives it.
    AnalyticsReporter.reportResult(positionId, adResult, formatType, videoInfo.token, videoInfo.ratio)

    callback.invoke(adResult)
}
