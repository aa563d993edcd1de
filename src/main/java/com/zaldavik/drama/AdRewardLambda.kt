/*
 * Builds rewarded-ad parameters, runs them through StringUtils.runMapCoroutine, then loads the
 * rewarded ad, reports the result and passes it to onResult.
 */
package com.zaldavik.drama

suspend fun adRewardLambda(
    idKey: String,
    video: VideoInfo,
    ecpm: Float,
    onResult: (AdLoadResult) -> Unit
) {
    val params = AdEventTracker.buildAdConfigParams(idKey, video, AdType.REWARDED, ecpm)
    LazyHolder.instance
    StringUtils.runMapCoroutine(params, null)

    val result = AdPreloader.loadRewardedAd(video)
    AnalyticsReporter.reportResult(idKey, result, AdType.REWARDED, video.token, video.ratio)
    onResult(result)
}
