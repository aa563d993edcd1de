package com.zaldavik.drama

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The full-screen ad AdConfig2.attachToActivity launches over [activity] (splash, interstitial host, tab switch, the
 * players' unlock ads): an ad of the style [config]'s format (the one AdConfig2.canShow checks) is taken and shown; its states
 * go to AppUtils2.dispatchAdEvent with the callers' two hooks: [onShown] runs once it is shown, [onResult] hears
 * "success", "fail" or "invalid" when it ends. Without an ad (or once the activity is gone) [onResult] hears "fail"
 * at once, as a failed show answers. [completion] is the decompiled coroutine's continuation slot; AdConfig2 passes null.
 */
class AttachCoroutine(
    private val activity: ComponentActivity,
    private val onResult: (Any?) -> Any?,
    private val adConfig: AdConfig2,
    private val config: NativeAdConfig2,
    private val onShown: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = AppInitializer.fetchOne(StreamConfigKt.mapTypeOf(config), StreamConfigKt.createRecord(config, 20L))
        if (holder == null || activity.isFinishing || activity.isDestroyed) {
            NativeLayoutBinder.closeSilently(holder)
            NativeLayoutBinder.releaseResources(config)
            onResult("fail")
            return
        }
        val record = StreamConfigKt.createRecord(config, 0)
        holder.show(RenderRequest(activity, null, 0, record.prefix)) { state: ActivityAdState ->
            AppUtils2.dispatchAdEvent(adConfig, config, state, holder, activity, onShown, onResult)
        }
    }
}
