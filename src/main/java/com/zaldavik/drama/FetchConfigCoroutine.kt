package com.zaldavik.drama

suspend fun fetchConfigCoroutine(
    positionId: String,
    videoInfo: VideoInfo,
    ratio: Float,
    callback: ResultListener
) {
    val formatType = AdType.INTERSTITIAL
    val configParams = AdRequestParams.buildAdConfigParams(positionId, videoInfo, formatType, ratio)

    val loader = LazyHolder.INSTANCE
    StringUtils.runMapCoroutine(configParams, null)
    val adResult = AdPreloader.loadInterstitialAd(videoInfo)

    AnalyticsReporter.reportResult(positionId, adResult, formatType, videoInfo.token, videoInfo.ratio)

    callback.invoke(adResult)
}
