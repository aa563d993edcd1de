package com.zaldavik.drama

import kotlin.coroutines.Continuation

/**
 * Ends a load of [FacebookAdNetwork] with the SSP outcome, in the form the mediation reads from
 * every network: the loaded ad ([ValueHolder2]; a rewarded ad, [kind] 2, shown through a
 * [CloseableAdPresenter]; a native, [kind] 1, as a list of one [FacebookNativeAdRenderer], the form
 * the native pool takes) or the unit's error ([ResourceKey]). [kind] is 0 for interstitials.
 */
class AdLoadResultCallback(
    private val continuation: Continuation<Any?>,
    private val request: AdRequest2,
    private val kind: Int,
) : (AdLoadResult) -> Unit {
    override fun invoke(result: AdLoadResult) {
        val answer: BaseKey = when (result) {
            is SspSuccess<*> -> ValueHolder2(holderOf(result.t))
            is SspFailure -> ResourceKey(result.unitId ?: request.adUnitId, result.error)
            is AdLoadResult.Success -> ValueHolder2(holderOf(result.value))
            is AdLoadResult.Failure -> ResourceKey(request.adUnitId, SspAdErrors(-1, result.message))
            else -> ResourceKey(request.adUnitId, SspAdErrors(-1, ""))
        }
        continuation.resumeWith(Result.success(answer))
    }

    /** The loaded ad as the pools keep it: a rewarded ad behind its presenter, a native in a list of one. */
    private fun holderOf(ad: Any?): Any? = when {
        kind == 2 && ad is AdRewardEntity -> CloseableAdPresenter(ad, request.placement)
        kind == 1 && ad is AdNativeEntity -> listOf(FacebookNativeAdRenderer(ad, request.placementId))
        else -> ad
    }
}
