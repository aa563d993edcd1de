package com.zaldavik.drama

import kotlinx.coroutines.launch

/**
 * An SSP interstitial load of [FacebookAdNetwork]: once the server has picked the ad
 * ([LoadAdTask]), Audience Network loads it ([fetchConfigCoroutine]); [onResult] hears the outcome.
 * A failure is reported as [BannerLoader] reports one.
 */
class InterstitialLoader(
    private val id: String,
    private val timeout: Float,
    private val onResult: ResultListener,
) : LoadCallback {
    override fun onLoadStart() {
    }

    override fun onLoadSuccess(result: VideoInfo) {
        LazyHolder.instance.value.launch { fetchConfigCoroutine(id, result, timeout, onResult) }
    }

    override fun onLoadFailure(error: String, errorInfo: Outcome.Failure) {
        onResult(SspFailure(error, SspAdErrors(errorInfo.code, errorInfo.name)))
        AnalyticsReporter.reportStart(id, errorInfo, AdType.INTERSTITIAL, timeout)
        StringUtils.runMapCoroutine(AdEventTracker.buildAdClickParams(id, AdType.INTERSTITIAL, "-1", "ssp service error", "-1"), null)
    }
}
