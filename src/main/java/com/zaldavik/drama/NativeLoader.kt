package com.zaldavik.drama

import kotlinx.coroutines.launch

/**
 * An SSP native load of [FacebookAdNetwork]: once the server has picked the ad ([LoadAdTask]),
 * Audience Network loads it and the outcome is reported as for the other formats
 * ([fetchConfigCoroutine]); [onResult] hears it. A failure is reported as [BannerLoader] reports one.
 */
class NativeLoader(
    private val id: String,
    private val timeout: Float,
    private val onResult: ResultListener,
) : LoadCallback {
    override fun onLoadStart() {
    }

    override fun onLoadSuccess(result: VideoInfo) {
        LazyHolder.instance.value.launch {
            StringUtils.runMapCoroutine(AdEventTracker.buildAdConfigParams(id, result, AdType.NATIVE, timeout), null)
            val adResult = AdPreloader.loadNativeAd(result)
            AnalyticsReporter.reportResult(id, adResult, AdType.NATIVE, result.token, result.ratio)
            onResult(adResult)
        }
    }

    override fun onLoadFailure(error: String, errorInfo: Outcome.Failure) {
        onResult(SspFailure(error, SspAdErrors(errorInfo.code, errorInfo.name)))
        AnalyticsReporter.reportStart(id, errorInfo, AdType.NATIVE, timeout)
        StringUtils.runMapCoroutine(AdEventTracker.buildAdClickParams(id, AdType.NATIVE, "-1", "ssp service error", "-1"), null)
    }
}
