package com.zaldavik.drama

suspend fun adRewardLambda(
    idKey: String,
    video: VideoInfo,
    ecpm: Float,
    onResult: (AdLoadResult) -> Unit
) {
    val params = AdEventTracker.buildAdConfigParams(
        key = idKey,
        videoInfo = video,
        adType = AdType.REWARDED,
        ecpm = ecpm
    )
    LazyHolder.instance
    StringUtils.runMapCoroutine(params, null)

    val result = AdPreloader.loadRewardedAd(video)
    AnalyticsReporter.reportResult(
        token = idKey,
        result = result,
        adType = AdType.REWARDED,
        adFormat = video.token,
        adId = video.ratio
    )
    onResult(result)
}
