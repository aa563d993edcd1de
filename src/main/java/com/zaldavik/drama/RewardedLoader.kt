package com.zaldavik.drama

import kotlinx.coroutines.launch

/**
 * An SSP rewarded load of [FacebookAdNetwork]: once the server has picked the ad
 * ([LoadAdTask]), Audience Network loads it ([adRewardLambda]); [onResult] hears the outcome.
 * A failure is reported as [BannerLoader] reports one.
 */
class RewardedLoader(
    private val id: String,
    private val timeout: Float,
    private val onResult: ResultListener,
) : LoadCallback {
    override fun onLoadStart() {
    }

    override fun onLoadSuccess(result: VideoInfo) {
        LazyHolder.instance.value.launch { adRewardLambda(id, result, timeout, onResult) }
    }

    override fun onLoadFailure(error: String, errorInfo: Outcome.Failure) {
        onResult(SspFailure(error, SspAdErrors(errorInfo.code, errorInfo.name)))
        AnalyticsReporter.reportStart(id, errorInfo, AdType.REWARDED, timeout)
        StringUtils.runMapCoroutine(AdEventTracker.buildAdClickParams(id, AdType.REWARDED, "-1", "ssp service error", "-1"), null)
    }
}
