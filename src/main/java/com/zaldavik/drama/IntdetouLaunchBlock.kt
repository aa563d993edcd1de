package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.IntdetouActivity

/**
 * The interstitial host's ad: the interstitial placement ([ItemStyles.defaultStyle]) shows over
 * [activity], which closes when the ad ends; with no ad to show the host closes at once.
 */
class IntdetouLaunchBlock(private val activity: IntdetouActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!AdConfig2.canShow(ItemStyles.defaultStyle)) {
            activity.toMain()
            return
        }
        AdConfig2.showAd(activity, ItemStyles.defaultStyle, { result: Any? ->
            // The shown ad's end ("fail", "success" or "invalid", AppUtils2.dispatchAdEvent) closes the host
            activity.toMain()
        }, 1)
    }
}
