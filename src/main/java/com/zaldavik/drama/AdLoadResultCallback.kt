package com.zaldavik.drama

import kotlin.coroutines.Continuation

/**
 * Ends a load of [FacebookAdNetwork] with the SSP outcome, in the form the mediation reads from
 * every network: the loaded ad ([ValueHolder2]; a rewarded ad, [kind] 2, shown through a
 * [CloseableAdPresenter]) or the unit's error ([ResourceKey]). [kind] is 0 for interstitials and 1
 * for natives.
 */
class AdLoadResultCallback(
    private val continuation: Continuation<Any?>,
    private val request: AdRequest2,
    private val kind: Int,
) : (AdLoadResult) -> Unit {
    override fun invoke(result: AdLoadResult) {
        val answer: BaseKey = when (result) {
            is SspSuccess<*> -> {
                val ad = result.t
                ValueHolder2(if (kind == 2 && ad is AdRewardEntity) CloseableAdPresenter(ad, request.placement) else ad)
            }
            is SspFailure -> ResourceKey(result.unitId ?: request.adUnitId, result.error)
            is AdLoadResult.Success -> ValueHolder2(result.value)
            is AdLoadResult.Failure -> ResourceKey(request.adUnitId, SspAdErrors(-1, result.message))
            else -> ResourceKey(request.adUnitId, SspAdErrors(-1, ""))
        }
        continuation.resumeWith(Result.success(answer))
    }
}
