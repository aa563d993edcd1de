package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.launch

/**
 * A Function0 kind class. Kind 26 is what player A's unlock ad runs once it is shown (NativeAdManager.attachToActivity's
 * factory, built by ShortPlayDetailListener.showAdIfNeed), like the other players' factories (ActivityCallbacks,
 * MultiActionFunction2 case 20): the unlock is reported and the drama's stored record (under ShortPlayUtils.buildPlayKey)
 * dropped so that it is fetched anew. Kind 0 (ShortPlayHostFragment's wrapper, which nothing runs) does nothing here.
 */
internal class ShortPlayCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 26) return
        val shortPlay = target as ShortPlay
        AnalyticsEvents.reportAchievementUnlocked()
        CrashLogHelper.getAppScope().launch {
            AppContextProvider.getRepository().deleteByKey(ShortPlayUtils.buildPlayKey(shortPlay))
        }
    }
}
