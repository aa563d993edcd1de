package com.zaldavik.drama

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import zalrono.absuespoi.restescu.populipa.Embemica

/**
 * The load AdConfig2.loadAd launches once its checks pass (the activity is alive, the ad style may show): the same
 * steps as NativeLayoutBinder.prepareView after its identical checks: the request is logged, its [LoadParams] kept
 * for the container and the load started ([NativeLayoutBinder.startLoading]; PostTask binds the ad that arrives,
 * or waits for the owner to start again when none does). [completion] is the decompiled coroutine's continuation
 * slot; AdConfig2 passes null.
 */
class LoadAdCoroutine(
    private val activity: ComponentActivity,
    @Suppress("UNUSED_PARAMETER") adConfig: AdConfig2,
    private val config: NativeAdConfig2,
    private val adView: Embemica,
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventLogUtil.logError(config, true, null)
        val loadParams = LoadParams(owner, activity, config, true, null, true)
        val states = AdConfig2.states
        synchronized(states) {
            states.put(adView, loadParams)
        }
        NativeLayoutBinder.startLoading(adView, config)
    }
}
